/*
 * Turns a checked-state change into an edit of the DigitalModel held by the target fragment's view
 * model. Each branch reads the current model from digitalData, changes one property if a model
 * exists, and posts the same object back so observers of digitalData see the change.
 */
package app.listener;

import android.widget.CompoundButton;

import com.dallaren.creatorphotowatch.data.model.DigitalModel;

import app.faceadd.DigitalFaceFragment;

/**
 * Kind 0 sets show, 1 sets military, 2 sets type (2 when checked, 1 when not), and 3 sets ambient.
 * Every kind passes the model back to digitalData.postValue, even when it is null.
 */
public final class DigitalToggleListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Fixed when the listener is built, so one instance always edits the same property.
   */
  public final int kind;
  /**
   * Stored as Object and cast to DigitalFaceFragment on every callback, so a target of another
   * type fails with ClassCastException when the switch changes.
   */
  public final Object target;

  public DigitalToggleListener(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean value) {

    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        if (kind != 2) {
          // Any kind other than 0 to 3 throws NullPointerException.
          if (kind != 3)
            throw null;
          DigitalFaceFragment fragment = (DigitalFaceFragment) this.target;
          DigitalModel model = fragment.getViewModel().digitalData.getValue();
          if (model != null)
            model.setShowAmbient(value);
          fragment.getViewModel().digitalData.postValue(model);
          return;
        }
        DigitalFaceFragment fragment = (DigitalFaceFragment) this.target;
        DigitalModel model = fragment.getViewModel().digitalData.getValue();
        // A checked switch sets type 2, and an unchecked one sets type 1.
        if (model != null)
          model.setType(value ? 2 : 1);
        fragment.getViewModel().digitalData.postValue(model);
        return;
      }
      DigitalFaceFragment fragment = (DigitalFaceFragment) this.target;
      DigitalModel model = fragment.getViewModel().digitalData.getValue();
      if (model != null)
        model.setMilitary(value);
      fragment.getViewModel().digitalData.postValue(model);
      return;
    }
    DigitalFaceFragment fragment = (DigitalFaceFragment) this.target;
    DigitalModel model = fragment.getViewModel().digitalData.getValue();
    if(model!=null) model.setShow(value);
    fragment.getViewModel().digitalData.postValue(model);
  }
}
