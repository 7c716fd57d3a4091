/*
 * Turns taps on the battery settings controls into edits of the battery model held by a
 * BatteryFragment. Mode 0 reads the stored color string and opens a color chooser aimed back at
 * that fragment. Modes 1 to 4 shift the position through the view model, then ask the fragment to
 * redraw.
 */
package app.listener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dallaren.creatorphotowatch.data.model.BatteryModel;

import app.faceadd.BatteryFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import net.mm2d.color.chooser.ColorChooserDialog;

/**
 * Mode 0 opens the color chooser. Modes 1 and 2 move x left or right, and 3 and 4 move y up
 * or down, all with argument 6. Other modes throw.
 */
public final class BatteryClickListener implements View.OnClickListener {
  /**
   * Fixed at construction; onClick switches on it each time, so an unlisted value throws a
   * NullPointerException on every click.
   */
  public final int mode;
  /**
   * Kept as Object and cast to BatteryFragment inside each case, so a wrong type fails with
   * ClassCastException only when the view is clicked.
   */
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        // Open the color chooser for the battery color
        BatteryFragment fragment = (BatteryFragment) this.target;
        BatteryModel item2 = fragment.getViewModel().batteryData.getValue();
        // A missing battery model or color ends the click with a NullPointerException rather than
        // opening the chooser.
        if (item2 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        String it3 = item2.getColor();
        if (it3 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // for text it cannot parse.
        int color = Color.parseColor(it3);
        int m = fragment.colorType;
        FragmentManager supportFragmentManager = fragment.getFragmentManager();
        // A fragment with no fragment manager shows no dialog, and the click is dropped.
        if (supportFragmentManager == null) {
          return;
        }
        // Looking up the tag first means a second tap while the chooser is open does not stack a
        // second dialog.
        if (supportFragmentManager.findFragmentByTag("ColorChooserDialog") == null) {
          Bundle bundle = new Bundle();
          bundle.putInt("KEY_INITIAL_COLOR", color);
          bundle.putInt("KEY_REQUEST_CODE", m);
          bundle.putBoolean("KEY_WITH_ALPHA", false);
          ColorChooserDialog result = new ColorChooserDialog();
          // colorType is both the request code in the bundle and the target request code, so the
          // two always match.
          result.setTargetFragment(fragment, m);
          result.setArguments(bundle);
          String str = "ColorChooserDialog";
          result.show(supportFragmentManager, str);
          return;
        }
        return;
      // Each offset case updates the view model before refreshing; the other order would redraw
      // the previous position.
      case 1:
        ((BatteryFragment) this.target).getViewModel().offsetX(-1, 6);
        ((BatteryFragment) this.target).refreshBattery();
        return;
      case 2:
        ((BatteryFragment) this.target).getViewModel().offsetX(1, 6);
        ((BatteryFragment) this.target).refreshBattery();
        return;
      case 3:
        ((BatteryFragment) this.target).getViewModel().offsetY(-1, 6);
        ((BatteryFragment) this.target).refreshBattery();
        return;
      case 4:
        ((BatteryFragment) this.target).getViewModel().offsetY(1, 6);
        ((BatteryFragment) this.target).refreshBattery();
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
