/*
 * Holds the editable watch face settings as seven observable holders, one per element, and applies
 * edits from the settings screens to them. The constructor fills each holder from the matching
 * part of the given SettingModel, or with a default model. Each setter then picks a holder by
 * element code, changes fields on the model inside it, and passes that same object back to
 * setValue so observers redraw. A code a setter does not handle returns without touching or
 * notifying any holder. A holder that holds null is still re-posted, but nothing in it changes.
 */
package app.faceadd;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.watchface.studio.base.viewmodel.BaseViewModel;

import com.dallaren.creatorphotowatch.data.model.BatteryModel;
import com.dallaren.creatorphotowatch.data.model.DateModel;
import com.dallaren.creatorphotowatch.data.model.DigitalModel;
import com.dallaren.creatorphotowatch.data.model.HandModel;
import com.dallaren.creatorphotowatch.data.model.ImageModel;
import com.dallaren.creatorphotowatch.data.model.MarkerModel;
import com.dallaren.creatorphotowatch.data.model.SettingModel;
import com.dallaren.creatorphotowatch.data.model.WeatherModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Element codes used by the methods below: 1 image, 2 analog hands, 3 markers,
 * 4 digital, 5 date, 6 battery, 7 weather.
 */
public final class SettingViewModel extends BaseViewModel {

    /**
     * Kept as passed to the constructor and not reassigned by any method here; edits go through
     * the holders below.
     */
    public SettingModel settings;
    /**
     * No method here replaces the object inside a holder: setters change fields on that instance
     * and re-post it, so observers always receive the same instance with new contents.
     */
    public final MutableLiveData<ImageModel> imageData;
    public final MutableLiveData<HandModel> handData;
    public final MutableLiveData<MarkerModel> markerData;
    public final MutableLiveData<DigitalModel> digitalData;
    public final MutableLiveData<BatteryModel> batteryData;
    public final MutableLiveData<DateModel> dateData;
    public final MutableLiveData<WeatherModel> weatherData;

    /**
     * A non-null settingModel gives holders that all have a value, because a missing part, for
     * example getDate() returning null, is replaced by a new default model of that type. A null
     * settingModel leaves all seven holders without a value, so every setter then finds no model
     * and only re-posts null.
     */
    public SettingViewModel(SettingModel settingModel) {
        settings = settingModel;
        if (settingModel != null) {
            // Each part is fetched twice, once for the test and once to store; the throwNpe branch
            // is reached only if the second call returns null after the first did not.
            if ((settings != null ? settings.getImage() : null) != null) {
                ImageModel image = settings != null ? settings.getImage() : null;
                if (image == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                imageData = new MutableLiveData<>(image);
            } else {
                imageData = new MutableLiveData<>(new ImageModel());
            }

            if ((settings != null ? settings.getAnalog() : null) != null) {
                HandModel analog = settings != null ? settings.getAnalog() : null;
                if (analog == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                handData = new MutableLiveData<>(analog);
            } else
                handData = new MutableLiveData<>(new HandModel());

            if ((settings != null ? settings.getMarker() : null) != null) {
                MarkerModel marker = settings != null ? settings.getMarker() : null;
                if (marker == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                markerData = new MutableLiveData<>(marker);
            } else
                markerData = new MutableLiveData<>(new MarkerModel());

            if ((settings != null ? settings.getDigital() : null) != null) {
                DigitalModel digital = settings != null ? settings.getDigital() : null;
                if (digital == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                digitalData = new MutableLiveData<>(digital);
            } else
                digitalData = new MutableLiveData<>(new DigitalModel());

            if ((settings != null ? settings.getBattery() : null) != null) {
                BatteryModel battery = settings != null ? settings.getBattery() : null;
                if (battery == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                batteryData = new MutableLiveData<>(battery);
            } else
                batteryData = new MutableLiveData<>(new BatteryModel());

            if ((settings != null ? settings.getDate() : null) != null) {
                DateModel date = settings != null ? settings.getDate() : null;
                if (date == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                dateData = new MutableLiveData<>(date);
            } else
                dateData = new MutableLiveData<>(new DateModel());

            if ((settings != null ? settings.getWeather() : null) != null) {
                WeatherModel weather = settings != null ? settings.getWeather() : null;
                if (weather == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                weatherData = new MutableLiveData<>(weather);
            } else
                weatherData = new MutableLiveData<>(new WeatherModel());
        }
        else{
            // These are empty holders, not holders of default models: getValue returns null until
            // something else sets a value.
            imageData = new MutableLiveData<>();
            handData = new MutableLiveData<>();
            markerData = new MutableLiveData<>();
            digitalData = new MutableLiveData<>();
            batteryData = new MutableLiveData<>();
            dateData = new MutableLiveData<>();
            weatherData = new MutableLiveData<>();
        }
    }

    /**
     * Only logs; no holder is cleared or reset, so the models stay as last edited.
     */
    @Override
    public void onCleared() {
        Log.d("SettingVM", "cleared");
    }

    /**
     * Adds delta to the current font size of element 4, 5, 6 or 7; for example, size 20 with delta
     * -2 gives 18. The model is read twice from the same holder, so current is the model itself. A
     * null font size stays null, because n is never assigned and setFontSize receives null.
     */
    public final void addFontSize(int delta, int value){
        Integer n = null;
        MutableLiveData liveData;
        // Codes 1 to 3 (image, hands, markers) have no font size here, so they fall through to the
        // final return.
        if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
                DigitalModel current = digitalData.getValue();
                if(current != null) {
                    Integer fontSize = current.getFontSize();
                    n = fontSize != null ? fontSize + delta : null;
                }
                model.setFontSize(n);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                BatteryModel current = batteryData.getValue();
                if(current != null) {
                    Integer fontSize = current.getFontSize();
                    n = fontSize != null ? fontSize + delta : null;
                }
                model.setFontSize(n);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
                DateModel current = dateData.getValue();
                if(current != null) {
                    Integer fontSize = current.getFontSize();
                    n = fontSize != null ? fontSize + delta : null;
                }
                model.setFontSize(n);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                WeatherModel current = weatherData.getValue();
                if(current != null) {
                    Integer fontSize = current.getFontSize();
                    n = fontSize != null ? fontSize + delta : null;
                }
                model.setFontSize(n);
            }
            liveData = weatherData;
        }else return;

        // Runs for every accepted code, even when nothing was changed because the holder had no
        // model, so setValue receives the current value, which may be null.
        liveData.setValue(liveData.getValue());
    }

    /**
     * Moves element 4, 5, 6 or 7 horizontally by delta from its current x; for example, x 100 with
     * delta -5 becomes 95. Since current is the same model that was just checked as non-null, n is
     * assigned before the null check whenever a model exists. No bounds are applied here.
     */
    public final void offsetX(int delta, int value){
        Integer n = null;
        MutableLiveData liveData;
        if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
                DigitalModel current = digitalData.getValue();
                if(current != null) n = current.getX() + delta;
                if(n == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                model.setX(n);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                BatteryModel current = batteryData.getValue();
                if(current != null) n = current.getX() + delta;
                if(n == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                model.setX(n);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
                DateModel current = dateData.getValue();
                if(current != null) n = current.getX() + delta;
                if(n == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                model.setX(n);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                WeatherModel current = weatherData.getValue();
                if(current != null) n = current.getX() + delta;
                if(n == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                model.setX(n);
            }
            liveData = weatherData;
        }else return;

        // This notifies even when the model was missing. LiveData.setValue must run on the main
        // thread, or it throws IllegalStateException.
        liveData.setValue(liveData.getValue());
    }

    /**
     * Vertical counterpart of offsetX, with the same codes and null handling; for example, y 40
     * with delta 10 becomes 50.
     */
    public final void offsetY(int delta, int value){
        Integer n = null;
        MutableLiveData liveData;
        if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
                DigitalModel current = digitalData.getValue();
                if(current != null) n = current.getY() + delta;
                if(n == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                model.setY(n);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                BatteryModel current = batteryData.getValue();
                if(current != null) n = current.getY() + delta;
                if(n == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                model.setY(n);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
                DateModel current = dateData.getValue();
                if(current != null) n = current.getY() + delta;
                if(n == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                model.setY(n);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                WeatherModel current = weatherData.getValue();
                if(current != null) n = current.getY() + delta;
                if(n == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                model.setY(n);
            }
            liveData = weatherData;
        }else return;

        liveData.setValue(liveData.getValue());
    }

    /**
     * Stores color on the model for codes 4 to 7 without parsing or checking it here; codes 1 to 3
     * and any other value return without notifying.
     */
    public final void setColor(String color, int value){
        MutableLiveData liveData;
        if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
                model.setColor(color);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                model.setColor(color);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
                model.setColor(color);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                model.setColor(color);
            }
            liveData = weatherData;
        }else return;

        liveData.setValue(liveData.getValue());
    }

    /**
     * Sets an absolute size, unlike addFontSize, which adds a delta. FontSeekListener calls this
     * with code 6, so the battery size follows the seek bar directly: progress 24 gives font size
     * 24.
     */
    public final void setFontSize(int size, int value){
        MutableLiveData liveData;
        if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
                model.setFontSize(size);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                model.setFontSize(size);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
                model.setFontSize(size);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                model.setFontSize(size);
            }
            liveData = weatherData;
        }else return;

        liveData.setValue(liveData.getValue());
    }

    /**
     * Same dispatch as setFontSize for codes 4 to 7; fontId is passed through as given, with no
     * check here that it names a known font.
     */
    public final void setFontId(long fontId, int value){
        MutableLiveData liveData;
        if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
                model.setFontId(fontId);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                model.setFontId(fontId);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
                model.setFontId(fontId);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                model.setFontId(fontId);
            }
            liveData = weatherData;
        }else return;

        liveData.setValue(liveData.getValue());
    }

    /**
     * Takes no element code and always targets the image holder; if that holder is empty, only a
     * null value is re-posted.
     */
    public final void setImage(String image){
        ImageModel model = imageData.getValue();
        if(model != null){
            model.setImage(image);
        }
        imageData.setValue(imageData.getValue());
    }

    /**
     * The only setter here that accepts every code from 1 to 7, since visibility applies to the
     * image, hands and markers as well as the text elements; any other code returns without
     * notifying.
     */
    public final void setShow(boolean show, int value){
        MutableLiveData liveData;
        if(value == 1){
            ImageModel model = imageData.getValue();
            if(model != null){
                model.setShow(show);
            }
            liveData = imageData;
        }else if(value == 2) {
            HandModel model = handData.getValue();
            if (model != null) {
                model.setShow(show);
            }
            liveData = handData;
        }else if(value == 3){
            MarkerModel model = markerData.getValue();
            if(model != null){
            model.setShow(show);
            }
            liveData = markerData;
        }else if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
            model.setShow(show);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                model.setShow(show);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
            model.setShow(show);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                model.setShow(show);
            }
            liveData = weatherData;
        }else return;

        liveData.setValue(liveData.getValue());
    }

    /**
     * Absolute counterpart of offsetX: the given x replaces the old value rather than being added
     * to it, for codes 4 to 7 only.
     */
    public final void setX(int x, int value){
        MutableLiveData liveData;
        if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
                model.setX(x);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                model.setX(x);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
                model.setX(x);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                model.setX(x);
            }
            liveData = weatherData;
        }else return;

        liveData.setValue(liveData.getValue());
    }

    /**
     * Absolute counterpart of offsetY, for codes 4 to 7; the given y replaces the old value, and
     * the holder is re-posted so its observers re-bind the moved model.
     */
    public final void setY(int y, int value){
        MutableLiveData liveData;
        if(value == 4){
            DigitalModel model = digitalData.getValue();
            if(model != null){
                model.setY(y);
            }
            liveData = digitalData;
        }else if(value == 6){
            BatteryModel model = batteryData.getValue();
            if(model != null){
                model.setY(y);
            }
            liveData = batteryData;
        }else if(value == 5){
            DateModel model = dateData.getValue();
            if(model != null){
                model.setY(y);
            }
            liveData = dateData;
        }else if(value == 7){
            WeatherModel model = weatherData.getValue();
            if(model != null) {
                model.setY(y);
            }
            liveData = weatherData;
        }else return;

        // Re-posting the same instance still sends onChanged to active observers, because LiveData
        // treats each setValue as a new version. Without this call, the edit would stay in the
        // model but no observer would see it.
        liveData.setValue(liveData.getValue());
    }
}
