/*
 * Applies a tapped date format to the shared settings and then closes the sheet. The format is
 * written into the DateModel currently held by the view model's dateData. The same value is then
 * set again so observers are notified, and a main-thread post dismisses the sheet 400 ms later.
 */
package app.dateformat;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dallaren.creatorphotowatch.data.model.DateModel;

import androidx.lifecycle.MutableLiveData;

import app.faceadd.SettingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatClickHandler implements DateFormatAdapter.OnDateFormatClickListener {
    public final DateFormatSheet sheet;

    public DateFormatClickHandler(DateFormatSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(View view, DateFormatItem obj, int position) {
        if (obj == null) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            throw null;
        }
        SettingViewModel viewModel = this.sheet.getViewModel();
        String format = obj.format;
        if (format == null) {
            Intrinsics.checkNotNullParameter(format, "format");
            throw null;
        }
        // If dateData holds no model, nothing is written, but the setValue below still runs and
        // sends null to observers again.
        DateModel model = viewModel.dateData.getValue();
        if (model != null) {
            model.setFormat(format);
        }
        // Re-post the current value so observers see the changed format
        MutableLiveData<DateModel> dateModel = viewModel.dateData;
        dateModel.setValue(dateModel.getValue());
        // Close the sheet shortly after the choice is stored
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                DateFormatClickHandler.this.sheet.dismiss();
            }
        }, 400);
    }
}
