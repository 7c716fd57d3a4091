/*
 * Sets a tapped marker image on the MarkerModel held by the marker fragment's view model, then
 * re-posts the model so its observers run.
 */
package app.faceadd;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.imagepick.ImageAdapter;
import com.dallaren.creatorphotowatch.data.model.MarkerModel;

import org.jetbrains.annotations.NotNull;

public final class MarkerItemClickListener implements ImageAdapter.OnImageClickListener {
    public final MarkerFragment fragment;

    @Override
    public void onItemClick(View view, @NotNull String marker, int position) {
        // A null marker throws NullPointerException before the model is read.
        if (marker == null) {
            throw null;
        } else {
            SettingViewModel viewModel = MarkerFragment.getViewModel(this.fragment);
            MutableLiveData markerData = viewModel.markerData;
            // When markerData holds null the setter is skipped, and null is re-posted below.
            MarkerModel model = (MarkerModel) markerData.getValue();
            if (model != null) {
                model.setMarker(marker);
            }

            // Re-post the same model so observers pick up the new marker
            MutableLiveData markerLiveData = viewModel.markerData;
            Object current = markerLiveData.getValue();
            markerLiveData.setValue(current);
        }
    }

    public MarkerItemClickListener(MarkerFragment fragment) {
        this.fragment = fragment;
    }
}
