/*
 * Handles taps in FaceImageFragment's image list: index 0 launches the image picker, and any other
 * index sets that image on the view model.
 */
package app.faceadd;

import android.view.View;

import app.imagepick.ImageAdapter;

import org.jetbrains.annotations.NotNull;

public final class ImageItemClickListener implements ImageAdapter.OnImageClickListener {
    public final FaceImageFragment fragment;

    @Override
    public void onItemClick(View view, @NotNull String image, int itemIndex) {
        // A null image throws NullPointerException, even at index 0.
        if (image == null) {
            throw null;
        } else if (itemIndex == 0) {
            // The first item opens the picker instead of selecting an image
            FaceImageFragment.startImagePicker(this.fragment);
        } else {
            SettingViewModel viewModel = FaceImageFragment.getViewModel(this.fragment);
            viewModel.setImage(image);
        }

    }

    public ImageItemClickListener(FaceImageFragment fragment) {
        this.fragment = fragment;
    }
}
