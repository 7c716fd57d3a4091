package app.faceadd;

import com.dallaren.creatorphotowatch.data.model.DigitalModel;

public final class DigitalModelUpdateObserver<T> implements t.o.r_2 {
    public final FacePreviewFragment owner;

        public DigitalModelUpdateObserver(FacePreviewFragment facePreviewFragment) {
            this.owner = facePreviewFragment;
        }

        @Override // t.o.r_2
        public void a(Object o) {
            DigitalModel it = (DigitalModel) o;
            FacePreviewFragment facePreviewFragment = this.owner;
            // There is no null check here, so a null value reaches onDigitalChanged unchanged.
            FacePreviewFragment.onDigitalChanged(facePreviewFragment, it);
        }
}
