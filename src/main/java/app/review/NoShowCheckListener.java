/*
 * Checkbox listener that copies the checked state into the owning NoticeDialogFragment's noShow
 * field on every change, whether to checked or unchecked.
 */
package app.review;

import android.widget.CompoundButton;

public final class NoShowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NoticeDialogFragment owner;

        public NoShowCheckListener(NoticeDialogFragment noticeDialogFragment) {
            this.owner = noticeDialogFragment;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.owner.noShow = isChecked;
        }
}
