/*
 * Applies a checked/unchecked toggle to the BatteryFragment's view model: kind 0 calls
 * setShow(value, 6), kind 1 sets showAmbient on the current battery model, and any other kind
 * throws NullPointerException.
 */
package app.listener;

import android.widget.CompoundButton;

import com.dallaren.creatorphotowatch.data.model.BatteryModel;

import app.faceadd.BatteryFragment;

public final class AmbientToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final Object target;

  public AmbientToggleListener(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean value) {
    int kind = this.kind;
    if (kind != 0) {
      if(kind != 1) throw null;
      BatteryFragment fragment = (BatteryFragment) this.target;
      BatteryModel model = fragment.getViewModel().batteryData.getValue();
      if(model!=null) model.setShowAmbient(value);
      // The same instance is posted back so that LiveData observers are told of the in-place
      // change; a null model is posted as null.
      fragment.getViewModel().batteryData.postValue(model);
      return;
    }
    ((BatteryFragment) this.target).getViewModel().setShow(value, 6);
  }
}
