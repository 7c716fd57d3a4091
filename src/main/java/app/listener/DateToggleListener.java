/*
 * Applies switch changes on the date settings screen to the date model owned by a
 * DateSettingFragment's view model. Mode 0 delegates visibility to setShow with index 5. Mode 1
 * edits the current model in place and republishes it so that observers see the change.
 */
package app.listener;

import android.widget.CompoundButton;

import com.dallaren.creatorphotowatch.data.model.DateModel;

import app.faceadd.DateSettingFragment;

/**
 * Mode 0 sets show with index 5. Mode 1 sets showAmbient on the date model. Any other
 * mode throws NullPointerException.
 */
public final class DateToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final int mode;
  public final Object target;

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean checked) {
    switch (this.mode) {
      case 0:
        ((DateSettingFragment) this.target).getViewModel()
            .setShow(checked, 5);
        return;
      case 1:
        DateSettingFragment fragment = (DateSettingFragment) this.target;
        DateModel value = fragment.getViewModel().dateData.getValue();
        // With no current model nothing is edited, but null is still posted.
        if (value != null) {
          value.setShowAmbient(checked);
        }
        // postValue delivers the change to observers later on the main thread, not during this
        // call.
        fragment.getViewModel().dateData.postValue(value);
        return;
      default:
        throw null;
    }
  }

  public DateToggleListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
