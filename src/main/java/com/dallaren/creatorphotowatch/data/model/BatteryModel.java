/*
 * Holds the settings for one battery element: visibility, color, font id and size, position, a
 * named size and an ambient-mode flag. It is a mutable Serializable bean whose fields are also
 * public, so callers can set them without going through the setters' null checks.
 */
package com.dallaren.creatorphotowatch.data.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryModel implements Serializable {
  public boolean showAmbient;
  public float sizePercent;
  public int x;
  public int y;
  public Boolean isShow ;
  public String color ;
  public long fontId ;

  public Integer fontSize ;

  public String size ;

  public final String getSize() {
    return size;
  }

  public final void setSize(String s) {
    // A null argument always throws, either from checkNotNullParameter or else from throw null, so
    // this setter never sets size to null.
    if (s == null) {
      Intrinsics.checkNotNullParameter(s, "<set-?>");
      throw null;
    }
    size = s;
  }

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
   * Defaults are hidden, color "#ffffff", font size 30, size "small" and shown in ambient mode; x,
   * y, fontId and sizePercent stay zero.
   */
  public BatteryModel() {
    isShow = false ;
    color = "#ffffff" ;
    fontSize = 30 ;
    size = "small" ;
    showAmbient = true ;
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

  public final Integer getFontSize() {
    return fontSize;
  }

  public final void setFontSize(Integer fontSize) {
    this.fontSize = fontSize;
  }

  public BatteryModel(boolean isShow, String color, int fontSize, long fontId, int x, int y) {
    if (color == null) {
      Intrinsics.checkNotNullParameter(color, "color");
      throw null;
    }
    // The no-argument defaults are written first and then six of them are overwritten below, so
    // size, showAmbient and sizePercent keep their defaults.
    this.isShow = false ;
    this.color = "#ffffff" ;
    this.fontSize = 30 ;
    this.size = "small" ;
    this.showAmbient = true ;
    this.isShow = isShow;
    this.color = color;
    this.fontSize = fontSize;
    this.fontId = fontId;
    this.x = x;
    this.y = y;
  }
}
