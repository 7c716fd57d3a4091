/*
 * Holds one face entry: the SettingModel describing the face, a preview image path and an int id.
 * The two-argument constructor sets the id to -1. The field names settingModel and image match the
 * keys of the template JSON that MainFragment parses into this class.
 */
package com.dallaren.creatorphotowatch.ui.main;

import androidx.annotation.NonNull;

import com.dallaren.creatorphotowatch.data.model.SettingModel;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Serializing an item also serializes its SettingModel, which must itself be Serializable.
 */
public final class FaceItem implements Serializable {
    public int id;
    public String image;
    public SettingModel settingModel;

    // Creates an item without an id (-1).
    public FaceItem(@NonNull SettingModel settingModel, String image) {
        this(settingModel, image, -1);
    }

    public FaceItem(@NonNull SettingModel settingModel, String image, int id) {
        this.settingModel = settingModel;
        this.image = image;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public SettingModel getSettingModel() {
        return settingModel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(@NotNull String image) {
        this.image = image;
    }

    public void setSettingModel(@NotNull SettingModel settingModel) {
        this.settingModel = settingModel;
    }
}
