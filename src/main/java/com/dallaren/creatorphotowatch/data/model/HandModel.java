package com.dallaren.creatorphotowatch.data.model;

import java.io.Serializable;

/**
 * The analog hands: the hour (hh) and minute (mm) images, shown or not, and on the ambient screen.
 */
public final class HandModel implements Serializable, Cloneable {
  public Boolean isShow ;
  public String hh ;
  public String mm ;
  public boolean showAmbient;

  public HandModel() {
    isShow = false ;
    showAmbient = true ;
  }

  public final Boolean isShow() {
    return isShow;
  }

  public final void setShow(Boolean isShow) {
    this.isShow = isShow;
  }

  public final String getHh() {
    return hh;
  }

  public final void setHh(String hh) {
    this.hh = hh;
  }

  public final String getMm() {
    return mm;
  }

  public final void setMm(String mm) {
    this.mm = mm;
  }

  public final boolean getShowAmbient() {
    return showAmbient;
  }

  public final void setShowAmbient(boolean showAmbient) {
    this.showAmbient = showAmbient;
  }

  /**
   * A copy whose changes leave this model as it is.
   */
  public final HandModel cloneObject() {
    try {
      return (HandModel) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
