/*
 * Seek bar listener for a DigitalFaceFragment. Every progress change, from the user or from code,
 * sets the view model's font size with argument 4 and then calls applyCurrentModel; touch start
 * and stop do nothing.
 */
package app.faceadd;

import android.widget.SeekBar;

public final class SecondarySizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DigitalFaceFragment owner;

        public SecondarySizeSeekListener(DigitalFaceFragment digitalFaceFragment) {
            this.owner = digitalFaceFragment;
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Font size takes the raw progress without any offset, so progress 30 sets size 30.
            this.owner.getViewModel().setFontSize(progress, 4);
            this.owner.applyCurrentModel();
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
}
