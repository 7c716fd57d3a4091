/*
 * Holds the settings for one weather element: visibility, color, font id and size, position, a
 * named size, an ambient-mode flag and an isF flag. Unlike the other element models, its font id
 * is a nullable Long and its default font size is 15.
 */
package com.dallaren.creatorphotowatch.data.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherModel implements Serializable {
  public boolean showAmbient;
  public float sizePercent;
  public int x;
  public int y;
  public Boolean isShow ;
  public String color ;
  /**
   * This field is boxed, so setFontId can store null and getFontId can return it.
   */
  public Long fontId ;
  public boolean isF;

  public Integer fontSize ;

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
   * Defaults are hidden, "#ffffff", font size 15, font id 0, size "small" and shown in ambient
   * mode; isF is false and x, y and sizePercent are zero.
   */
  public WeatherModel() {
    isShow = false ;
    color = "#ffffff" ;
    fontSize = 15 ;
    fontId = 0L ;
    size = "small" ;
    showAmbient = true ;
  }

  public final String getColor() {
    return color;
  }

  public final void setColor(String color) {
    this.color = color;
  }

  public final Long getFontId() {
    return fontId;
  }

  public final void setFontId(Long fontId) {
    this.fontId = fontId;
  }

  public final boolean getShowAmbient() {
    return showAmbient;
  }

  public final void setShowAmbient(boolean showAmbient) {
    this.showAmbient = showAmbient;
  }

  public final boolean isF() {
    return isF;
  }

  public final void setF(boolean isF) {
    this.isF = isF;
  }

  public final String getSize() {
    return size;
  }

  public final void setSize(String s) {
    // A null argument always throws, from checkNotNullParameter or else from throw null.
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

  public WeatherModel(boolean isShow, String color, int fontSize, long fontId, int x, int y) {
    if (color == null) {
      Intrinsics.checkNotNullParameter(color, "color");
      throw null;
    }
    this.isShow = false ;
    this.color = "#ffffff" ;
    this.fontSize = 15 ;
    this.fontId = 0L ;
    this.size = "small" ;
    this.showAmbient = true ;
    this.isShow = isShow;
    this.color = color;
    this.fontSize = fontSize;
    // The primitive fontId is boxed into the Long field; size, isF, showAmbient and sizePercent
    // keep the defaults written above.
    this.fontId = Long.valueOf(fontId);
    this.x = x;
    this.y = y;
  }
}
