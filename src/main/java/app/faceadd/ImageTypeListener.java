/*
 * Maps the image type radio buttons onto the type of the ImageModel held in the image fragment's
 * view model.
 */
package app.faceadd;

import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;

import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.data.model.ImageModel;

import org.jetbrains.annotations.Nullable;

public final class ImageTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final FaceImageFragment fragment;

    @Override
    public void onCheckedChanged(@Nullable RadioGroup group, int checkedId) {
        // A null group gives a null id, so neither branch matches and nothing changes.
        Integer groupId = group != null ? checkedId : null;
        MutableLiveData imageData;
        // Any checked id other than typeFull or typeSmall leaves the model as it is.
        if (groupId != null && groupId == R.id.typeFull) {
            imageData = FaceImageFragment.getViewModel(this.fragment).imageData;
            // The type is changed in place and no setValue follows, so this listener does not
            // notify imageData observers.
            ImageModel fullImage = (ImageModel) imageData.getValue();
            if (fullImage != null) {
                // type 1: full image
                fullImage.setType(1);
            }
        } else {
            if (groupId != null && groupId == R.id.typeSmall) {
                imageData = FaceImageFragment.getViewModel(this.fragment).imageData;
                ImageModel smallImage = (ImageModel) imageData.getValue();
                if (smallImage != null) {
                    // type 2: small image
                    smallImage.setType(2);
                }
            }

        }
    }

    public ImageTypeListener(FaceImageFragment fragment) {
        this.fragment = fragment;
    }
}
