/*
 * Forwards each MarkerModel emitted by the observed LiveData to the preview fragment's
 * updateMarker. A null emission is not skipped: it throws NullPointerException at the not-null
 * check.
 */
package app.faceadd;

import androidx.lifecycle.Observer;
import com.dallaren.creatorphotowatch.data.model.MarkerModel;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerModelObserver<T> implements Observer<T> {
    public final FacePreviewFragment changeHandler;

    public MarkerModelObserver(FacePreviewFragment changeHandler) {
        this.changeHandler = changeHandler;
    }

    @Override
    public final void onChanged(T value) {
        MarkerModel model = (MarkerModel) value;
        FacePreviewFragment handler = this.changeHandler;
        Intrinsics.checkNotNullExpressionValue(model, "it");
        handler.updateMarker(model);
    }
}
