/*
 * Holds the settings for one date element: visibility, color, font id and size, position, a named
 * size, an ambient-mode flag and a format string that starts as "ddd, DD". It is a mutable
 * Serializable bean with public fields, so the setters' null checks on size and format only apply
 * to callers that use those setters.
 */
package com.dallaren.creatorphotowatch.data.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DateModel implements Serializable {
  public boolean showAmbient;
  public float sizePercent;
  public int x;
  public int y;
  public Boolean isShow ;
  public String color ;
  public long fontId ;

  public Integer fontSize ;
  public String size ;

  public String format ;

  public final float getSizePercent() {
    return this.sizePercent;
  }

  public final void setSizePercent(float f) {
    this.sizePercent = f;
  }

  public final int getX() {
    return x;
  }

  public final void setX(int i) {
    this.x = i;
  }

  public final int getY() {
    return y;
  }

  public final void setY(int i) {
    this.y = i;
  }


  public final Boolean isShow() {
    return isShow;
  }

  public final void setShow(Boolean isShow) {
    this.isShow = isShow;
  }

  /**
   * Defaults are hidden, color "#ffffff", font size 30, size "small", shown in ambient mode and
   * format "ddd, DD"; x, y, fontId and sizePercent stay zero.
   */
  public DateModel() {
    isShow = false ;
    color = "#ffffff" ;
    fontSize = 30 ;
    size = "small" ;
    showAmbient = true ;
    format = "ddd, DD" ;
  }

  public final String getColor() {
    return color;
  }

  public final void setColor(String color) {
    this.color = color;
  }

  public final long getFontId() {
    return fontId;
  }

  public final void setFontId(long fontId) {
    this.fontId = fontId;
  }

  public final boolean getShowAmbient() {
    return showAmbient;
  }

  public final void setShowAmbient(boolean showAmbient) {
    this.showAmbient = showAmbient;
  }

  public final String getSize() {
    return size;
  }

  public final void setSize(String s) {
    // A null argument always throws, from checkNotNullParameter or else from throw null, so size
    // keeps its last value.
    if (s == null) {
      Intrinsics.checkNotNullParameter(s, "<set-?>");
      throw null;
    }
    size = s;
  }

  public final String getFormat() {
    return format;
  }

  public final void setFormat(String f) {
    // The same null rule as setSize applies here to format.
    if (f == null) {
      Intrinsics.checkNotNullParameter(f, "<set-?>");
      throw null;
    }
    format = f;
  }

  public final Integer getFontSize() {
    return fontSize;
  }

  public final void setFontSize(Integer fontSize) {
    this.fontSize = fontSize;
  }

  public DateModel(boolean isShow, String color, int fontSize, long fontId, int x, int y) {
    if (color == null) {
      Intrinsics.checkNotNullParameter(color, "color");
      throw null;
    }
    // The defaults are written first and then six are overwritten, so size, format, showAmbient
    // and sizePercent keep their defaults.
    this.isShow = false ;
    this.color = "#ffffff" ;
    this.fontSize = 30 ;
    this.size = "small" ;
    this.showAmbient = true ;
    this.format = "ddd, DD" ;
    this.isShow = isShow;
    this.color = color;
    this.fontSize = fontSize;
    this.fontId = fontId;
    this.x = x;
    this.y = y;
  }

  public DateModel(boolean isShow, String color, int fontSize, long fontId, int x, int y, String format) {
    if (color == null) {
      Intrinsics.checkNotNullParameter(color, "color");
      throw null;
    }
    // Both color and format are checked before any field is written, so a null for either one
    // throws and no object is built.
    if (format == null) {
      Intrinsics.checkNotNullParameter(format, "format");
      throw null;
    }
    this.isShow = false ;
    this.color = "#ffffff" ;
    this.fontSize = 30 ;
    this.size = "small" ;
    this.showAmbient = true ;
    this.format = "ddd, DD" ;
    this.isShow = isShow;
    this.color = color;
    this.fontSize = fontSize;
    this.fontId = fontId;
    this.x = x;
    this.y = y;
    // This is the only step that differs from the six-argument constructor: the given format
    // replaces the default last.
    this.format = format;
  }
}
