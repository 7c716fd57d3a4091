package app.faceadd;

import androidx.lifecycle.Observer;

import com.dallaren.creatorphotowatch.data.model.DigitalModel;

public final class DigitalModelUpdateObserver<T> implements Observer<T> {
    public final FacePreviewFragment owner;

        public DigitalModelUpdateObserver(FacePreviewFragment facePreviewFragment) {
            this.owner = facePreviewFragment;
        }

        @Override
        public void onChanged(T o) {
            DigitalModel it = (DigitalModel) o;
            FacePreviewFragment facePreviewFragment = this.owner;
            // There is no null check here, so a null value reaches updateDigital unchanged.
            facePreviewFragment.updateDigital(it);
        }
}
