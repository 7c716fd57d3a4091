/*
 * Forwards each WeatherModel emitted by the observed LiveData to the preview fragment's
 * updateWeather. A null emission is not skipped: it throws NullPointerException at the not-null
 * check.
 */
package app.faceadd;

import androidx.lifecycle.Observer;
import com.dallaren.creatorphotowatch.data.model.WeatherModel;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherModelObserver<T> implements Observer<T> {
    public final FacePreviewFragment changeHandler;

    public WeatherModelObserver(FacePreviewFragment changeHandler) {
        this.changeHandler = changeHandler;
    }

    @Override
    public final void onChanged(T value) {
        WeatherModel model = (WeatherModel) value;
        FacePreviewFragment handler = this.changeHandler;
        Intrinsics.checkNotNullExpressionValue(model, "it");
        handler.updateWeather(model);
    }
}
