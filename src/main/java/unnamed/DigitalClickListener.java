package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dallaren.creatorphotowatch.data.model.DigitalModel;

import app.faceadd.DigitalFaceFragment;

import t.l.d.q;

import w.s.b.h;

import x.a.a.a.c;

/**
 * Mode 0 opens the color chooser. Modes 1 and 2 shrink or grow the size, and 3 and 4 move the
 * position, all with argument 4. Other modes throw.
 */
public final class DigitalClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        // Open the color chooser for the digital clock color
        DigitalFaceFragment fragment = (DigitalFaceFragment) this.target;
        DigitalModel item = DigitalFaceFragment.accessViewModel(fragment).digitalModel.d();
        // Both the model and its color must be non-null. Either being null throws before any
        // dialog opens.
        if (item == null) {
          h.e();
          throw null;
        }
        String it3 = item.getColor();
        if (it3 == null) {
          h.e();
          throw null;
        }
        // A malformed color string makes parseColor throw IllegalArgumentException.
        int color = Color.parseColor(it3);
        int m = ((DigitalFaceFragment) this.target).fontType;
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
        DigitalFaceFragment.accessViewModel((DigitalFaceFragment) this.target).adjustSize(-1, 4);
        ((DigitalFaceFragment) this.target).applyCurrentModel();
        return;
      case 2:
        DigitalFaceFragment.accessViewModel((DigitalFaceFragment) this.target).adjustSize(1, 4);
        ((DigitalFaceFragment) this.target).applyCurrentModel();
        return;
      case 3:
        DigitalFaceFragment.accessViewModel((DigitalFaceFragment) this.target).adjustPosition(-1, 4);
        ((DigitalFaceFragment) this.target).applyCurrentModel();
        return;
      case 4:
        DigitalFaceFragment.accessViewModel((DigitalFaceFragment) this.target).adjustPosition(1, 4);
        ((DigitalFaceFragment) this.target).applyCurrentModel();
        return;
      default:
        throw null;
    }
  }

  public DigitalClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
