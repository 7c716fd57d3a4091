/*
 * Click listener that only dismisses its dialog and ignores the button index, so the stateless
 * object is shared through the single INSTANCE field.
 */
package app.faceadd;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

        public CloseDialogListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface it, int i) {
            it.dismiss();
        }
}
