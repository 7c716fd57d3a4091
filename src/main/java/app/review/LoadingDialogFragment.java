/*
 * Dialog fragment that shows the fragment_loading layout in a see-through window. onCreateView
 * clears the dialog window's background, and onStart, which runs after the dialog is created,
 * lightly dims what lies behind it.
 */
package app.review;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.dallaren.creatorphotowatch.R;

public final class LoadingDialogFragment extends DialogFragment {
    @Override // DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog!=null) {
            Window window = dialog.getWindow();
            if (window!=null) {
                // Color 0 is fully transparent, so only the inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override // DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // DialogFragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dim amount runs from 0 to 1; 0.1 leaves the screen behind nearly undimmed.
                window.setDimAmount(0.1f);
            }
        }
    }
}
