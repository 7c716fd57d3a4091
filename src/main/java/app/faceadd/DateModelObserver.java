package app.faceadd;

import androidx.lifecycle.Observer;

import com.dallaren.creatorphotowatch.data.model.DateModel;

public final class DateModelObserver<T> implements Observer<T> {
    public final FacePreviewFragment owner;

        public DateModelObserver(FacePreviewFragment facePreviewFragment) {
            this.owner = facePreviewFragment;
        }

        @Override
        public void onChanged(T o) {
            DateModel it = (DateModel) o;
            FacePreviewFragment facePreviewFragment = this.owner;
            // There is no null check here, so a null value reaches updateDate unchanged.
            facePreviewFragment.updateDate(it);
        }
}
