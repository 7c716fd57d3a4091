package app.listener;

import android.view.View;

import app.faceadd.DigitalFaceFragment;

/**
 * Kind 1 calls addFontSize(1, 4) and kind 0 calls addFontSize(-1, 4). The preview is refreshed after each step.
 * Any other kind throws NullPointerException.
 */
public final class ModelStepClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ModelStepClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View p1) {
    int kind = this.kind;
    if (kind != 0) {
      if(kind != 1) throw null;
      ((DigitalFaceFragment) this.target).getViewModel().addFontSize(1, 4);
      ((DigitalFaceFragment) this.target).applyCurrentModel();
      return;
    }
    ((DigitalFaceFragment) this.target).getViewModel().addFontSize(-1, 4);
    ((DigitalFaceFragment) this.target).applyCurrentModel();
  }
}
