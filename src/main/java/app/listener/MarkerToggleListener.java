/*
 * Applies switch changes on the marker screen to the marker model in a MarkerFragment's view
 * model. Mode 0 passes visibility to setShow with index 3. Mode 1 sets the ambient flag on the
 * current model and republishes it. Any other mode throws a NullPointerException.
 */
package app.listener;

import android.widget.CompoundButton;

import com.dallaren.creatorphotowatch.data.model.MarkerModel;

import app.faceadd.MarkerFragment;

public final class MarkerToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final int mode;
  public final Object target;

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean checked) {
    switch (this.mode) {
      case 0:
        MarkerFragment.getViewModel((MarkerFragment) this.target)
            .setShow(checked, 3);
        return;
      case 1:
        MarkerFragment fragment = (MarkerFragment) this.target;
        MarkerModel value = MarkerFragment.getViewModel(fragment).markerData.getValue();
        // A missing model is left untouched but still republished as null.
        if (value != null) {
          value.setShowAmbient(checked);
        }
        // setValue notifies observers right away and must run on the main thread, which is where
        // check-change callbacks arrive.
        MarkerFragment.getViewModel(fragment).markerData.setValue(value);
        return;
      default:
        throw null;
    }
  }

  public MarkerToggleListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
