/*
 * Handles the notice dialog buttons. Mode 0 stores the "don't show again" choice in the activity's
 * preferences and then closes the dialog. Mode 1 opens the catalog page and closes the dialog. Any
 * other mode throws a NullPointerException.
 */
package app.listener;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.dallaren.creatorphotowatch.R;

import app.review.NoticeDialogFragment;

public final class NoticeClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        // Remember the "don't show again" choice before closing
        NoticeDialogFragment fragment = (NoticeDialogFragment) this.target;
        // Only a true choice is written, so leaving the box unchecked never clears a flag saved
        // earlier.
        if (fragment.noShow) {
          Activity activity = fragment.getActivity();
          if (activity != null) {
            // Mode 0 is private, and getPreferences holds one file per activity, so the flag is
            // visible only to this activity's preferences.
            SharedPreferences prefs = activity.getPreferences(0);
            if (prefs != null) {
              SharedPreferences.Editor edit = prefs.edit();
              edit.putBoolean(fragment.getString(R.string.no_show_notice_key),
                  fragment.noShow);
              // commit writes synchronously, so the flag is saved before the dialog is dismissed.
              edit.commit();
            }
          }
        }
        fragment.dismiss();
        return;
      case 1:
        // The dialog is closed after the page is opened, whichever way openUrl ends.
        NoticeDialogFragment.openUrl((NoticeDialogFragment) this.target, "https://apps.example/catalog");
        ((NoticeDialogFragment) this.target).dismiss();
        return;
      default:
        throw null;
    }
  }

  public NoticeClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
