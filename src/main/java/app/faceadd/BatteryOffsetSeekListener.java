/*
 * Turns seek bar moves into a signed horizontal offset on the battery fragment's view model, then
 * redraws the battery.
 */
package app.faceadd;

import android.widget.SeekBar;

public final class BatteryOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BatteryFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is centred on 180
        this.fragment.getViewModel().setX(progress - 180, 6);
        // Runs after the view model update so the refresh reads the new offset.
        this.fragment.refreshBattery();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public BatteryOffsetSeekListener(BatteryFragment fragment) {
        this.fragment = fragment;
    }
}
