package com.dallaren.creatorphotowatch.data.model;

import java.io.Serializable;

/**
 * The face background: an image path or uri, shown or not, full (type 1) or small (type 2).
 */
public final class ImageModel implements Serializable, Cloneable {
  public Boolean isShow ;
  public String image ;
  public int type ;

  public ImageModel() {
    isShow = false ;
    type = 1 ;
  }

  public final Boolean isShow() {
    return isShow;
  }

  public final void setShow(Boolean isShow) {
    this.isShow = isShow;
  }

  public final String getImage() {
    return image;
  }

  public final void setImage(String image) {
    this.image = image;
  }

  public final void setType(int type) {
    this.type = type;
  }

  /**
   * A copy whose changes leave this model as it is.
   */
  public final ImageModel cloneObject() {
    try {
      return (ImageModel) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
