package com.dallaren.creatorphotowatch.data.model;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class SettingUtils {

    public static final SettingUtils INSTANCE = new SettingUtils();

    private SettingUtils() {}

    public final SettingModel cloneSetting(SettingModel settingModel) {
        Intrinsics.checkNotNullParameter(settingModel, "settingModel");
        String str = new Gson().toJson(settingModel);
        Object copy = new Gson().fromJson(str, SettingModel.class);
        Intrinsics.checkNotNullExpressionValue(copy, "Gson().fromJson(str, SettingModel::class.java)");
        return (SettingModel) copy;
    }

    // Clears the image and the hand and marker paths before the setting goes to the watch.
    public final SettingModel genSettingToWear(SettingModel settingModel) {
        Intrinsics.checkNotNullParameter(settingModel, "settingModel");
        // This changes and returns a copy, so the caller's model keeps these values; null
        // sub-models are skipped.
        settingModel = cloneSetting(settingModel);
        ImageModel image = settingModel.getImage();
        if (image != null) {
            image.setImage(null);
        }
        HandModel analog = settingModel.getAnalog();
        if (analog != null) {
            analog.setHh(null);
            analog.setMm(null);
        }
        MarkerModel marker = settingModel.getMarker();
        if (marker != null) {
            marker.setMarker(null);
        }
        return settingModel;
    }
}
