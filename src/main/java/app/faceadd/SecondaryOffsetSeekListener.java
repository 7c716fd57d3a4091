/*
 * Seek bar listener for a DigitalFaceFragment. Every progress change, from the user or from code,
 * sets the view model's Y value with argument 4 and then calls applyCurrentModel; touch start and
 * stop do nothing.
 */
package app.faceadd;

import android.widget.SeekBar;

public final class SecondaryOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DigitalFaceFragment owner;

        public SecondaryOffsetSeekListener(DigitalFaceFragment digitalFaceFragment) {
            this.owner = digitalFaceFragment;
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The 180 shift centres the range, so progress 0 gives Y -180 and progress 250 gives Y
            // 70.
            this.owner.getViewModel().setY(progress - 180, 4);
            this.owner.applyCurrentModel();
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override // android.widget.SeekBar.OnSeekBarChangeListener
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
}
