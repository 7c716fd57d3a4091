package app.faceadd;

import androidx.lifecycle.Observer;

import com.dallaren.creatorphotowatch.data.model.ImageModel;

public final class ImageModelObserver<T> implements Observer<T> {
    public final FacePreviewFragment owner;

        public ImageModelObserver(FacePreviewFragment facePreviewFragment) {
            this.owner = facePreviewFragment;
        }

        @Override
        public void onChanged(T o) {
            ImageModel it = (ImageModel) o;
            FacePreviewFragment facePreviewFragment = this.owner;
            // There is no null check here, so a null value reaches updateImage unchanged.
            facePreviewFragment.updateImage(it);
        }
}
