package app.faceadd;

import com.dallaren.creatorphotowatch.data.model.DateModel;

/**
 * Passes each non-null value to the owning date settings screen.
 */
public final class DateObserver<T> implements t.o.r_2 {
    public final DateSettingFragment owner;

    @Override
    public void a(Object value) {
        // A value that is not a DateModel throws ClassCastException here.
        DateModel dateModel = (DateModel) value;
        // Null values are skipped, so the screen keeps its last applied model.
        if (dateModel != null)DateSettingFragment.applyModel(this.owner, dateModel);
    }

    public DateObserver(DateSettingFragment owner) {
        this.owner = owner;
    }
}
