package com.dallaren.creatorphotowatch.data.model;

import e8.i_2;

public final class SettingUtils {

    public static final SettingUtils INSTANCE = new SettingUtils();

    private SettingUtils() {}

    public final SettingModel cloneSetting(SettingModel settingModel) {
        i_2.f(settingModel, "settingModel");
        String str = new t6.i_2().g(settingModel);
        Object copy = new t6.i_2().b(str, SettingModel.class);
        i_2.e(copy, "Gson().fromJson(str, SettingModel::class.java)");
        return (SettingModel) copy;
    }

    // Clears the image and the hand and marker paths before the setting goes to the watch.
    public final SettingModel genSettingToWear(SettingModel settingModel) {
        i_2.f(settingModel, "settingModel");
        // This changes the objects reached from settingModel itself and returns that same
        // instance, so the caller's model loses these values too; null sub-models are skipped.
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
