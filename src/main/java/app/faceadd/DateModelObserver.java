package app.faceadd;

import com.dallaren.creatorphotowatch.data.model.DateModel;

public final class DateModelObserver<T> implements t.o.r_2 {
    public final FacePreviewFragment owner;

        public DateModelObserver(FacePreviewFragment facePreviewFragment) {
            this.owner = facePreviewFragment;
        }

        @Override // t.o.r_2
        public void a(Object o) {
            DateModel it = (DateModel) o;
            FacePreviewFragment facePreviewFragment = this.owner;
            // There is no null check here, so a null value reaches onDateChanged unchanged.
            FacePreviewFragment.onDateChanged(facePreviewFragment, it);
        }
}
