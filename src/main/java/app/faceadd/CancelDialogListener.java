/*
 * Dialog button listener that dismisses the dialog it is attached to, whatever button index is
 * clicked; one shared INSTANCE serves every use.
 */
package app.faceadd;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

        public CancelDialogListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface it, int i) {
            it.dismiss();
        }
}
