/*
 * Passes the image switch's checked state to the view model's setShow, along with the fixed
 * argument 1.
 */
package app.faceadd;

import android.widget.CompoundButton;

public final class ImageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FaceImageFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        FaceImageFragment.getViewModel(this.fragment).setShow(isChecked, 1);
    }

    public ImageSwitchListener(FaceImageFragment fragment) {
        this.fragment = fragment;
    }
}
