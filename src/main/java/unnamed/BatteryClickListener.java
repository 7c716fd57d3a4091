package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dallaren.creatorphotowatch.data.model.BatteryModel;

import app.faceadd.BatteryFragment;

import t.l.d.q;

import w.s.b.h;

import x.a.a.a.c;

/**
 * Mode 0 opens the color chooser. Modes 1 and 2 shrink or grow the size, and 3 and 4 move the
 * position, all with argument 6. Other modes throw.
 */
public final class BatteryClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        // Open the color chooser for the battery color
        BatteryFragment fragment = (BatteryFragment) this.target;
        BatteryModel item2 = BatteryFragment.accessViewModel(fragment).batteryModel.d();
        // Both the model and its color must be non-null. Either being null throws before any
        // dialog opens.
        if (item2 == null) {
          h.e();
          throw null;
        }
        String it3 = item2.getColor();
        if (it3 == null) {
          h.e();
          throw null;
        }
        // A malformed color string makes parseColor throw IllegalArgumentException.
        int color = Color.parseColor(it3);
        int m = ((BatteryFragment) this.target).colorRequestCode;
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
      case 1:
        // Each step is followed by reapplying the current model, so the view reflects the change
        // at once.
        BatteryFragment.accessViewModel((BatteryFragment) this.target).adjustSize(-1, 6);
        ((BatteryFragment) this.target).applyCurrentModel();
        return;
      case 2:
        BatteryFragment.accessViewModel((BatteryFragment) this.target).adjustSize(1, 6);
        ((BatteryFragment) this.target).applyCurrentModel();
        return;
      case 3:
        BatteryFragment.accessViewModel((BatteryFragment) this.target).adjustPosition(-1, 6);
        ((BatteryFragment) this.target).applyCurrentModel();
        return;
      case 4:
        BatteryFragment.accessViewModel((BatteryFragment) this.target).adjustPosition(1, 6);
        ((BatteryFragment) this.target).applyCurrentModel();
        return;
      default:
        throw null;
    }
  }

  public BatteryClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
