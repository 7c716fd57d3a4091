/*
 * Turns seek bar moves into a signed value passed to the battery fragment's view model setY, then
 * redraws the battery.
 */
package app.faceadd;

import android.widget.SeekBar;

public final class BatterySizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BatteryFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is centred on 180
        this.fragment.getViewModel().setY(progress - 180, 6);
        this.fragment.refreshBattery();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public BatterySizeSeekListener(BatteryFragment fragment) {
        this.fragment = fragment;
    }
}
