/*
 * Groups one object per watch-face part (image, analog, marker, digital, battery, date and
 * weather) into a single Serializable setting. The fields are public and mutable, and the setters
 * or the seven-argument constructor replace each part whole.
 */
package com.dallaren.creatorphotowatch.data.model;

import java.io.Serializable;

public final class SettingModel implements Serializable {
  public ImageModel image;
  public HandModel analog;
  public MarkerModel marker;
  public DigitalModel digital;
  public BatteryModel battery;
  public DateModel date;
  public WeatherModel weather;


  public final ImageModel getImage() {
    return this.image;
  }

  public final void setImage(ImageModel imageModel) {
    this.image = imageModel;
  }


  public final HandModel getAnalog() {
    return this.analog;
  }

  public final void setAnalog(HandModel handModel) {
    this.analog = handModel;
  }

  public final MarkerModel getMarker() {
    return this.marker;
  }

  public final void setMarker(MarkerModel markerModel) {
    this.marker = markerModel;
  }


  public final DigitalModel getDigital() {
    return this.digital;
  }

  public final void setDigital(DigitalModel digitalModel) {
    this.digital = digitalModel;
  }

  public final BatteryModel getBattery() {
    return this.battery;
  }

  public final void setBattery(BatteryModel batteryModel) {
    this.battery = batteryModel;
  }

  public final DateModel getDate() {
    return this.date;
  }

  public final void setDate(DateModel dateModel) {
    this.date = dateModel;
  }

  public final WeatherModel getWeather() {
    return this.weather;
  }

  public final void setWeather(WeatherModel weatherModel) {
    this.weather = weatherModel;
  }

  /**
   * Leaves all seven parts null, so any getter returns null until its part is set.
   */
  public SettingModel() { }

  /**
   * Stores the given references as they are, with no null checks, so the caller's objects are
   * shared rather than copied.
   */
  public SettingModel(ImageModel image, HandModel analog, MarkerModel marker, DigitalModel digital, BatteryModel battery, DateModel date, WeatherModel weather) {
    this.image = image;
    this.analog = analog;
    this.marker = marker;
    this.digital = digital;
    this.battery = battery;
    this.date = date;
    this.weather = weather;

  }

}
