package com.dallaren.creatorphotowatch.data.model;

import java.io.Serializable;

/**
 * The hour markers image, shown or not, and on the ambient screen.
 */
public final class MarkerModel implements Serializable, Cloneable {
  public Boolean isShow ;
  public String marker ;
  public boolean showAmbient;

  public MarkerModel() {
    isShow = false ;
    showAmbient = true ;
  }

  public final Boolean isShow() {
    return isShow;
  }

  public final void setShow(Boolean isShow) {
    this.isShow = isShow;
  }

  public final String getMarker() {
    return marker;
  }

  public final void setMarker(String marker) {
    this.marker = marker;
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
  public final MarkerModel cloneObject() {
    try {
      return (MarkerModel) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
