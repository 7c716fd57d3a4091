/*
 * Handles the two buttons on the help screen: mode 0 opens a fixed catalog page and mode 1 starts
 * an email, both through static helpers on HelpFragment. Any other mode throws a
 * NullPointerException.
 */
package app.listener;

import android.view.View;

import com.dallaren.creatorphotowatch.ui.help.HelpFragment;

public final class HelpClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        // The page address is fixed here rather than taken from the fragment.
        HelpFragment.openUrl((HelpFragment) this.target, "https://apps.example/catalog");
        return;
      case 1:
        HelpFragment.sendEmail((HelpFragment) this.target);
        return;
      default:
        throw null;
    }
  }

  public HelpClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
