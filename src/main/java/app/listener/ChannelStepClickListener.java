package app.listener;

import android.view.View;

import app.faceadd.BatteryFragment;

/**
 * Kind 1 calls addFontSize(1, 6) and kind 0 calls addFontSize(-1, 6). The preview is refreshed after each step.
 * Any other kind throws NullPointerException.
 */
public final class ChannelStepClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ChannelStepClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View p1) {
    int kind = this.kind;
    if (kind != 0) {
      if(kind != 1) throw null;
      ((BatteryFragment) this.target).getViewModel().addFontSize(1, 6);
      ((BatteryFragment) this.target).refreshBattery();
      return;
    }
    ((BatteryFragment) this.target).getViewModel().addFontSize(-1, 6);
    ((BatteryFragment) this.target).refreshBattery();
  }
}
