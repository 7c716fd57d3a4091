package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dallaren.creatorphotowatch.data.model.DateModel;

import app.faceadd.DateSettingsFragment;
import app.dateformat.DateFormatSheet;

import t.l.d.q;

import w.s.b.h;

import x.a.a.a.c;

/**
 * Mode 0 opens the date format sheet, and mode 1 the color chooser. Modes 2 to 5 change size or
 * position with argument 5. Other modes throw.
 */
public final class DateClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        // The sheet goes into the child fragment manager under the tag BottomSheetFragment.
        q manager = ((DateSettingsFragment) this.target).getChildFragmentManager();
        h.b(manager, "childFragmentManager");
        new DateFormatSheet().g(manager, "BottomSheetFragment");
        return;
      case 1:
        // Open the color chooser for the date color
        DateSettingsFragment fragment = (DateSettingsFragment) this.target;
        DateModel it3 = DateSettingsFragment.accessViewModel(fragment).dateModel.d();
        // Both the model and its color must be non-null. Either being null throws before any
        // dialog opens.
        if (it3 == null) {
          h.e();
          throw null;
        }
        String it4 = it3.getColor();
        if (it4 == null) {
          h.e();
          throw null;
        }
        // A malformed color string makes parseColor throw IllegalArgumentException.
        int color = Color.parseColor(it4);
        int m = ((DateSettingsFragment) this.target).minFontSize;
        q supportFragmentManager = fragment.getFragmentManager();
        // If the fragment has no fragment manager, for example when detached, the click is
        // ignored.
        if (supportFragmentManager == null) {
          return;
        }
        h.b(supportFragmentManager, "fragment.fragmentManager ?: return");
        // Only one chooser at a time. If a fragment tagged ColorChooserDialog already exists, the
        // click does nothing.
        if (!(supportFragmentManager.I("ColorChooserDialog") != null)) {
          Bundle bundle = new Bundle();
          bundle.putInt("KEY_INITIAL_COLOR", color);
          bundle.putInt("KEY_REQUEST_CODE", m);
          bundle.putBoolean("KEY_WITH_ALPHA", false);
          c result = new c();
          result.setTargetFragment(fragment, m);
          result.setArguments(bundle);
          c cVar = result;
          String str = "ColorChooserDialog";
          cVar.g(supportFragmentManager, str);
          return;
        }
        return;
      case 2:
        DateSettingsFragment.accessViewModel((DateSettingsFragment) this.target).adjustSize(-1, 5);
        ((DateSettingsFragment) this.target).observeModel();
        return;
      case 3:
        DateSettingsFragment.accessViewModel((DateSettingsFragment) this.target).adjustSize(1, 5);
        ((DateSettingsFragment) this.target).observeModel();
        return;
      case 4:
        DateSettingsFragment.accessViewModel((DateSettingsFragment) this.target).adjustPosition(-1, 5);
        ((DateSettingsFragment) this.target).observeModel();
        return;
      case 5:
        DateSettingsFragment.accessViewModel((DateSettingsFragment) this.target).adjustPosition(1, 5);
        ((DateSettingsFragment) this.target).observeModel();
        return;
      default:
        throw null;
    }
  }

  public DateClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
