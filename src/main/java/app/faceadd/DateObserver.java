/*
 * Casts each value it observes to DateModel and passes it to the owning fragment's bindModel; a
 * null value is ignored, so the fragment keeps its last binding.
 */
package app.faceadd;

import androidx.lifecycle.Observer;
import com.dallaren.creatorphotowatch.data.model.DateModel;

public final class DateObserver<T> implements Observer<T> {
    public final DateSettingFragment owner;

    @Override
    public void onChanged(T value) {
        DateModel dateModel = (DateModel) value;
        if (dateModel != null)this.owner.bindModel(dateModel);
    }

    public DateObserver(DateSettingFragment owner) {
        this.owner = owner;
    }
}
