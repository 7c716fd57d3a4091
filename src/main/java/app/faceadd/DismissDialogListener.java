/*
 * Shared click listener, reached through INSTANCE, that closes the dialog it is set on; the index
 * of the pressed button plays no part.
 */
package app.faceadd;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

        public DismissDialogListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface it, int i) {
            it.dismiss();
        }
}
