package app.listener;

import android.view.View;

import app.faceadd.DateSettingFragment;

/**
 * Kind 1 calls addFontSize(1, 5) and kind 0 calls addFontSize(-1, 5). The preview is refreshed after each step.
 * Any other kind throws NullPointerException.
 */
public final class ModeStepClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ModeStepClickListener(int kind, Object target1) {
    this.kind = kind;
    this.target = target1;
  }

  @Override
  public final void onClick(View p1) {
    int kind = this.kind;
    if (kind != 0) {
      if(kind != 1) throw null;
      ((DateSettingFragment) this.target).getViewModel().addFontSize(1, 5);
      ((DateSettingFragment) this.target).observeModel();
      return;
    }
    ((DateSettingFragment) this.target).getViewModel().addFontSize(-1, 5);
    ((DateSettingFragment) this.target).observeModel();
  }
}
