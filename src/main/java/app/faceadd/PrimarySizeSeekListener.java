/*
 * Seek bar listener for a DateSettingFragment. Every progress change, from the user or from code,
 * sets the view model's font size and then calls observeModel on the fragment; touch start and
 * stop do nothing.
 */
package app.faceadd;

import android.widget.SeekBar;

public final class PrimarySizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DateSettingFragment owner;

        public PrimarySizeSeekListener(DateSettingFragment dateSettingFragment) {
            this.owner = dateSettingFragment;
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Unlike X and Y, the font size takes the raw progress with no offset, so progress 24
            // gives size 24.
            this.owner.getViewModel().setFontSize(progress, 5);
            this.owner.observeModel();
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
}
