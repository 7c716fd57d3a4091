package app.faceadd;

import com.dallaren.creatorphotowatch.data.model.ImageModel;

public final class ImageModelObserver<T> implements t.o.r_2 {
    public final FacePreviewFragment owner;

        public ImageModelObserver(FacePreviewFragment facePreviewFragment) {
            this.owner = facePreviewFragment;
        }

        @Override // t.o.r_2
        public void a(Object o) {
            ImageModel it = (ImageModel) o;
            FacePreviewFragment facePreviewFragment = this.owner;
            // There is no null check here, so a null value reaches onImageChanged unchanged.
            FacePreviewFragment.onImageChanged(facePreviewFragment, it);
        }
}
