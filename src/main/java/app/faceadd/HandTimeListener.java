/*
 * Applies a picked hour and minute hand image pair to the HandModel held in the analog fragment's
 * view model, then re-posts that model so its observers run.
 */
package app.faceadd;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.imagepick.HandImageAdapter;
import com.dallaren.creatorphotowatch.data.model.HandModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandTimeListener implements HandImageAdapter.OnHandImageClickListener {
    public final FaceAnalogFragment fragment;

    @Override
    public void onItemClick(@Nullable View view,
                            @NotNull String hour, @NotNull String minute, int position) {
        // A null hour or minute throws NullPointerException before the model is touched.
        if (hour == null) {
            throw null;
        } else if (minute == null) {
            throw null;
        } else {
            SettingViewModel viewModel = FaceAnalogFragment.getViewModel(this.fragment);
            // Both setters change the current model in place; when handData holds null they are
            // skipped.
            MutableLiveData handData = viewModel.handData;
            HandModel hand = (HandModel) handData.getValue();
            if (hand != null) {
                hand.setHh(hour);
            }

            handData = viewModel.handData;
            hand = (HandModel) handData.getValue();
            if (hand != null) {
                hand.setMm(minute);
            }

            // Re-post the same model so observers pick up the changed hands
            MutableLiveData handLiveData = viewModel.handData;
            Object current = handLiveData.getValue();
            // setValue must run on the main thread; if the current value is null, null is
            // re-posted.
            handLiveData.setValue(current);
        }

    }

    public HandTimeListener(FaceAnalogFragment fragment) {
        this.fragment = fragment;
    }
}
