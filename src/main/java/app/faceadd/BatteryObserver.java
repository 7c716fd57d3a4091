/*
 * Forwards each non-null BatteryModel emitted by an observed LiveData to the battery fragment's
 * bindModel, so the fragment rebinds its controls; null emissions are skipped.
 */
package app.faceadd;

import androidx.lifecycle.Observer;
import com.dallaren.creatorphotowatch.data.model.BatteryModel;

public final class BatteryObserver<T> implements Observer<T> {
    public final BatteryFragment fragment;

    @Override
    public final void onChanged(T value) {
        // Unchecked cast: a value of any other type throws ClassCastException here.
        BatteryModel model = (BatteryModel) value;
        if (model != null) {
            this.fragment.bindModel(model);
        }

    }

    public BatteryObserver(BatteryFragment fragment) {
        this.fragment = fragment;
    }
}
