// Stand-in for the net.mm2d colour chooser dialog library, which no registry here serves:
// three RGB seek bars over a colour swatch, with only what the app's callers use.
package net.mm2d.color.chooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Arguments: KEY_INITIAL_COLOR, KEY_REQUEST_CODE, KEY_WITH_ALPHA (alpha is not offered). The
 * answer goes to the target fragment, which must implement {@link Callback}.
 */
public class ColorChooserDialog extends DialogFragment {

    /** Receives the chosen colour; resultCode is Activity.RESULT_OK or RESULT_CANCELED. */
    public interface Callback {
        void onColorSelected(int requestCode, int resultCode, int color);
    }

    private int color;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        color = requireArguments().getInt("KEY_INITIAL_COLOR", Color.WHITE);
        final View swatch = new View(requireContext());
        swatch.setBackgroundColor(color);
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // a fixed height: a plain View left to wrap its content would take the whole dialog
        content.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        final SeekBar[] bars = new SeekBar[3];
        int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(requireContext());
            bars[i].setMax(255);
            bars[i].setProgress(channels[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
                    swatch.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(bars[i]);
        }
        return new AlertDialog.Builder(requireContext())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(Activity.RESULT_OK))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(Activity.RESULT_CANCELED))
                .create();
    }

    private void answer(int resultCode) {
        Fragment target = getTargetFragment();
        if (target instanceof Callback) {
            ((Callback) target).onColorSelected(getTargetRequestCode(), resultCode, color);
        }
    }
}
