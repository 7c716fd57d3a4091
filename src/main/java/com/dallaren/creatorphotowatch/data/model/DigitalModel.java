/*
 * Holds the settings for one digital time element: visibility, color, font id and size, position,
 * a numeric type, a named size, an ambient-mode flag and an isMilitary flag. It is a mutable
 * Serializable bean whose public fields can also be set directly.
 */
package com.dallaren.creatorphotowatch.data.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalModel implements Serializable {
  public boolean showAmbient;
  public float sizePercent;
  public int x;
  public int y;
  public Boolean isShow ;
  public String color ;
  public long fontId ;
  public boolean isMilitary;

  public Integer fontSize ;

  public int type ;
  public String size ;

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
   * These defaults differ from the battery and date models in type 1 and size "medium". Otherwise
   * it is hidden, "#ffffff", font size 30 and shown in ambient mode, with isMilitary false and x,
   * y, fontId and sizePercent zero.
   */
  public DigitalModel() {
    isShow = false ;
    color = "#ffffff" ;
    fontSize = 30 ;
    type = 1 ;
    size = "medium" ;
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

  public final boolean isMilitary() {
    return isMilitary;
  }

  public final void setMilitary(boolean isMilitary) {
    this.isMilitary = isMilitary;
  }

  public final int getType() {
    return type;
  }

  public final void setType(int i) {
    this.type = i;
  }

  public final String getSize() {
    return size;
  }

  public final void setSize(String s) {
    // A null argument always throws, either from checkNotNullParameter or from throw null, so this
    // setter never sets size to null.
    if (s == null) {
      Intrinsics.checkNotNullParameter(s, "<set-?>");
      throw null;
    }
    size = s;
  }

  public final Integer getFontSize() {
    return fontSize;
  }

  public final void setFontSize(Integer fontSize) {
    this.fontSize = fontSize;
  }

  public DigitalModel(boolean isShow, String color, int fontSize, long fontId, int x, int y) {
    if (color == null) {
      Intrinsics.checkNotNullParameter(color, "color");
      throw null;
    }
    // The defaults are written first and six are then overwritten. Type, size, isMilitary,
    // showAmbient and sizePercent are not parameters and keep their defaults, and the int fontSize
    // is boxed into the Integer field.
    this.isShow = false ;
    this.color = "#ffffff" ;
    this.fontSize = 30 ;
    this.type = 1 ;
    this.size = "medium" ;
    this.showAmbient = true ;
    this.isShow = isShow;
    this.color = color;
    this.fontSize = fontSize;
    this.fontId = fontId;
    this.x = x;
    this.y = y;
  }
}
