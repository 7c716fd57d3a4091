/*
 * Applies switch changes on the analog hands screen to the hand model in a FaceAnalogFragment's
 * view model. Mode 0 passes visibility to setShow with index 2. Mode 1 sets the ambient flag on
 * the current model and republishes it. Any other mode throws a NullPointerException.
 */
package app.listener;

import android.widget.CompoundButton;

import com.dallaren.creatorphotowatch.data.model.HandModel;

import app.faceadd.FaceAnalogFragment;

public final class HandToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final int mode;
  public final Object target;

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean checked) {
    switch (this.mode) {
      case 0:
        FaceAnalogFragment.getViewModel((FaceAnalogFragment) this.target)
            .setShow(checked, 2);
        return;
      case 1:
        FaceAnalogFragment fragment = (FaceAnalogFragment) this.target;
        // The model is changed in place; posting it again is what notifies observers.
        HandModel value = FaceAnalogFragment.getViewModel(fragment).handData.getValue();
        if (value != null) {
          value.setShowAmbient(checked);
        }
        // postValue dispatches on the main thread later, and a missing model is posted as null.
        FaceAnalogFragment.getViewModel(fragment).handData.postValue(value);
        return;
      default:
        throw null;
    }
  }

  public HandToggleListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
