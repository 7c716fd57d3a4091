/*
 * Seek bar listener for a DateSettingFragment. Every progress change, whether from the user or
 * from code, sets the view model's Y value and then calls observeModel; touch start and stop do
 * nothing.
 */
package app.faceadd;

import android.widget.SeekBar;

public final class PrimaryOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DateSettingFragment owner;

        public PrimaryOffsetSeekListener(DateSettingFragment dateSettingFragment) {
            this.owner = dateSettingFragment;
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The 180 shift centres the range, so progress 0 gives Y -180 and progress 200 gives Y
            // 20.
            this.owner.getViewModel().setY(progress - 180, 5);
            this.owner.observeModel();
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
}
