/*
 * Forwards each HandModel emitted by the observed LiveData to the preview fragment's updateHands.
 * A null emission is not skipped: it throws NullPointerException at the not-null check.
 */
package app.faceadd;

import androidx.lifecycle.Observer;
import com.dallaren.creatorphotowatch.data.model.HandModel;
import kotlin.jvm.internal.Intrinsics;

public final class HandModelObserver<T> implements Observer<T> {
    public final FacePreviewFragment changeHandler;

    public HandModelObserver(FacePreviewFragment changeHandler) {
        this.changeHandler = changeHandler;
    }

    @Override
    public final void onChanged(T value) {
        HandModel model = (HandModel) value;
        FacePreviewFragment handler = this.changeHandler;
        Intrinsics.checkNotNullExpressionValue(model, "it");
        handler.updateHands(model);
    }
}
