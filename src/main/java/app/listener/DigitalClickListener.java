package app.listener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dallaren.creatorphotowatch.data.model.DigitalModel;

import app.faceadd.DigitalFaceFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import net.mm2d.color.chooser.ColorChooserDialog;

/**
 * Mode 0 opens the color chooser. Modes 1 and 2 move x left or right, and 3 and 4 move y up
 * or down, all with argument 4. Other modes throw.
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
        DigitalModel item = fragment.getViewModel().digitalData.getValue();
        // Both the model and its color must be non-null. Either being null throws before any
        // dialog opens.
        if (item == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        String it3 = item.getColor();
        if (it3 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // A malformed color string makes parseColor throw IllegalArgumentException.
        int color = Color.parseColor(it3);
        int m = ((DigitalFaceFragment) this.target).fontType;
        FragmentManager supportFragmentManager = fragment.getFragmentManager();
        // If the fragment has no fragment manager, for example when detached, the click is
        // ignored.
        if (supportFragmentManager == null) {
          return;
        }
        // Only one chooser at a time. If a fragment tagged ColorChooserDialog already exists, the
        // click does nothing.
        if (supportFragmentManager.findFragmentByTag("ColorChooserDialog") == null) {
          Bundle bundle = new Bundle();
          bundle.putInt("KEY_INITIAL_COLOR", color);
          bundle.putInt("KEY_REQUEST_CODE", m);
          bundle.putBoolean("KEY_WITH_ALPHA", false);
          ColorChooserDialog result = new ColorChooserDialog();
          result.setTargetFragment(fragment, m);
          result.setArguments(bundle);
          String str = "ColorChooserDialog";
          result.show(supportFragmentManager, str);
          return;
        }
        return;
      case 1:
        // Each step is followed by reapplying the current model, so the view reflects the change
        // at once.
        ((DigitalFaceFragment) this.target).getViewModel().offsetX(-1, 4);
        ((DigitalFaceFragment) this.target).applyCurrentModel();
        return;
      case 2:
        ((DigitalFaceFragment) this.target).getViewModel().offsetX(1, 4);
        ((DigitalFaceFragment) this.target).applyCurrentModel();
        return;
      case 3:
        ((DigitalFaceFragment) this.target).getViewModel().offsetY(-1, 4);
        ((DigitalFaceFragment) this.target).applyCurrentModel();
        return;
      case 4:
        ((DigitalFaceFragment) this.target).getViewModel().offsetY(1, 4);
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
