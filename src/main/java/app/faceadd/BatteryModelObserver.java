package app.faceadd;

import com.dallaren.creatorphotowatch.data.model.BatteryModel;

public final class BatteryModelObserver<T> implements t.o.r_2 {
    public final FacePreviewFragment owner;

        public BatteryModelObserver(FacePreviewFragment facePreviewFragment) {
            this.owner = facePreviewFragment;
        }

        @Override // t.o.r_2
        public void a(Object o) {
            BatteryModel it = (BatteryModel) o;
            FacePreviewFragment facePreviewFragment = this.owner;
            // There is no null check here, so a null value reaches onBatteryChanged unchanged.
            FacePreviewFragment.onBatteryChanged(facePreviewFragment, it);
        }
}
