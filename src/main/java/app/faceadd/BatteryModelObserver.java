package app.faceadd;

import androidx.lifecycle.Observer;

import com.dallaren.creatorphotowatch.data.model.BatteryModel;

public final class BatteryModelObserver<T> implements Observer<T> {
    public final FacePreviewFragment owner;

        public BatteryModelObserver(FacePreviewFragment facePreviewFragment) {
            this.owner = facePreviewFragment;
        }

        @Override
        public void onChanged(T o) {
            BatteryModel it = (BatteryModel) o;
            FacePreviewFragment facePreviewFragment = this.owner;
            // There is no null check here, so a null value reaches updateBattery unchanged.
            facePreviewFragment.updateBattery(it);
        }
}
