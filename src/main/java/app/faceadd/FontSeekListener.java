/*
 * Turns seek bar movement into a battery font size change: each progress change is written to the
 * owning fragment's view model, and then the battery preview is refreshed.
 */
package app.faceadd;

import android.widget.SeekBar;

public final class FontSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BatteryFragment owner;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         // Code 6 selects the battery model, and progress becomes the absolute size; fromUser is
         // not checked, so changes made from code also apply.
         this.owner.getViewModel().setFontSize(progress, 6);
        this.owner.refreshBattery();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public FontSeekListener(BatteryFragment owner) {
        this.owner = owner;
    }
}
