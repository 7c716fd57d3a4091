/*
 * Dialog button listener that passes the click to a FaceAddFragment, which is handed to its own
 * deleteSetting method; the dialog and the button index are not used here.
 */
package app.faceadd;

import android.content.DialogInterface;

import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

public final class DeleteDialogListener implements DialogInterface.OnClickListener {
    
    public final FaceAddFragment fragment;

    public DeleteDialogListener(FaceAddFragment faceAddFragment) {
        this.fragment = faceAddFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.deleteSetting(this.fragment);
    }
}
