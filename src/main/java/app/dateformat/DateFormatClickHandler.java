package app.dateformat;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dallaren.creatorphotowatch.data.model.DateModel;

import t.o.q;

import app.faceadd.SettingViewModel;

import w.s.b.h;

public final class DateFormatClickHandler implements DateFormatAdapter.OnDateFormatClickListener {
    public final DateFormatSheet sheet;

    public DateFormatClickHandler(DateFormatSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(View view, DateFormatItem obj, int position) {
        if (obj == null) {
            h.f("obj");
            throw null;
        }
        // A null item or a null format ends in a thrown NullPointerException before the model is
        // touched.
        SettingViewModel viewModel = (SettingViewModel) this.sheet.viewModel.getValue();
        String format = obj.format;
        if (format == null) {
            h.f("format");
            throw null;
        }
        DateModel model = viewModel.dateModel.d();
        // With no current DateModel, the format is not stored, but the value is still re-posted
        // below.
        if (model != null) {
            model.setFormat(format);
        }
        // Re-post the current value so observers see the changed format
        q dateModel = viewModel.dateModel;
        dateModel.h(dateModel.d());
        // Close the sheet shortly after the choice is stored
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                DateFormatClickHandler.this.sheet.dismiss();
            }
        }, 400);
    }
}
