/*
 * Builds a SettingModel from the face being edited and hands it to a callback. run reads the
 * image, hand and marker models from the fragment's model holder and clones them. Each clone's
 * picture strings are replaced with Base64 text from encodeImageToBase64, or set to null when that
 * part is hidden. It then posts to the main looper, where the digital, battery, date and weather
 * models take size percents from the preview fragment's height ratios before the callback gets the
 * assembled setting.
 */
package app.faceadd;

import android.os.Handler;
import android.os.Looper;

import com.dallaren.creatorphotowatch.data.model.BatteryModel;
import com.dallaren.creatorphotowatch.data.model.DateModel;
import com.dallaren.creatorphotowatch.data.model.DigitalModel;
import com.dallaren.creatorphotowatch.data.model.HandModel;
import com.dallaren.creatorphotowatch.data.model.ImageModel;
import com.dallaren.creatorphotowatch.data.model.MarkerModel;
import com.dallaren.creatorphotowatch.data.model.SettingModel;
import com.dallaren.creatorphotowatch.data.model.WeatherModel;
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FaceSaveTask implements Runnable {
    
    public final FaceAddFragment fragment;
    
    /**
     * Gets the finished SettingModel; it is invoked inside the runnable posted to the main looper.
     */
    public final Function1<SettingModel, Unit> callback;

    public FaceSaveTask(FaceAddFragment faceAddFragment, Function1<SettingModel, Unit> callback) {
        this.fragment = faceAddFragment;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ImageModel model = FaceAddFragment.getModelHolderOf(this.fragment).imageData.getValue();
        ImageModel image;
        // A missing image model leaves image null, and the show-flag check below then throws
        // NullPointerException.
        if (model != null) {
            image = model.cloneObject();
        } else {
            image = null;
        }
        Boolean isShow;
        if (image != null) {
            isShow = image.isShow();
        } else {
            isShow = null;
        }
        String encodedMarker = null;
        // A null show flag throws. A hidden image is saved with no picture, and a shown one must
        // have a non-null source string, which is replaced by its Base64 encoding.
        if (isShow == null) {
            throw new NullPointerException();
        } else if (!isShow.booleanValue()) {
            image.setImage(null);
        } else {
            String imageSource = image.getImage();
            if (imageSource == null) {
                throw new NullPointerException();
            }
            image.setImage(FaceAddFragment.encodeImageToBase64(this.fragment, imageSource));
        }
        // Unlike the image, a missing hand or marker model throws at once rather than going
        // through a null clone.
        Object handValue = FaceAddFragment.getModelHolderOf(this.fragment).handData.getValue();
        if (handValue == null) {
            throw new NullPointerException();
        }
        HandModel hand = ((HandModel) handValue).cloneObject();
        Boolean handShow = hand.isShow();
        if (handShow == null) {
            throw new NullPointerException();
        } else if (!handShow.booleanValue()) {
            hand.setHh(null);
            hand.setMm(null);
        } else {
            String hh = hand.getHh();
            if (hh == null) {
                throw new NullPointerException();
            }
            hand.setHh(FaceAddFragment.encodeImageToBase64(this.fragment, hh));
            String mm = hand.getMm();
            if (mm == null) {
                throw new NullPointerException();
            }
            hand.setMm(FaceAddFragment.encodeImageToBase64(this.fragment, mm));
        }
        Object markerValue = FaceAddFragment.getModelHolderOf(this.fragment).markerData.getValue();
        if (markerValue == null) {
            throw new NullPointerException();
        }
        MarkerModel marker = ((MarkerModel) markerValue).cloneObject();
        Boolean markerShow = marker.isShow();
        if (markerShow == null) {
            throw new NullPointerException();
        } else if (markerShow.booleanValue()) {
            String markerSource = marker.getMarker();
            if (markerSource == null) {
                throw new NullPointerException();
            }
            // encodedMarker stays null unless the marker is shown, so a hidden marker is saved
            // with a null marker image.
            encodedMarker = FaceAddFragment.encodeImageToBase64(this.fragment, markerSource);
        }
        marker.setMarker(encodedMarker);
        // Effectively final copy so the posted runnable can capture the image.
        ImageModel imageModel = image;
        // Size ratios come from the preview, so the setting is assembled on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                // These four models are not cloned, so setSizePercent writes the ratio into the
                // live model. Any of them that is null goes into SettingModel as null.
                DigitalModel digital = FaceAddFragment.getModelHolderOf(FaceSaveTask.this.fragment).digitalData.getValue();
                if (digital != null) {
                    digital.setSizePercent(FaceAddFragment.getPreviewFragmentOf(FaceSaveTask.this.fragment).getHourHeightRatio());
                }
                BatteryModel battery = FaceAddFragment.getModelHolderOf(FaceSaveTask.this.fragment).batteryData.getValue();
                if (battery != null) {
                    battery.setSizePercent(FaceAddFragment.getPreviewFragmentOf(FaceSaveTask.this.fragment).getBatteryHeightRatio());
                }
                DateModel date = FaceAddFragment.getModelHolderOf(FaceSaveTask.this.fragment).dateData.getValue();
                if (date != null) {
                    date.setSizePercent(FaceAddFragment.getPreviewFragmentOf(FaceSaveTask.this.fragment).getDateHeightRatio());
                }
                WeatherModel weather = FaceAddFragment.getModelHolderOf(FaceSaveTask.this.fragment).weatherData.getValue();
                if (weather != null) {
                    weather.setSizePercent(FaceAddFragment.getPreviewFragmentOf(FaceSaveTask.this.fragment).getWeatherHeightRatio());
                }
                // Parts go to SettingModel in the order image, hand, marker, digital, battery,
                // date, weather.
                FaceSaveTask.this.callback.invoke(new SettingModel(imageModel, hand, marker, digital, battery, date, weather));
            }
        });
    }
}
