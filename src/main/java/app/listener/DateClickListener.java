/*
 * Turns taps on the date settings controls into actions on a DateSettingFragment. Mode 0 shows the
 * date format bottom sheet in the fragment's child manager. Mode 1 reads the stored date color and
 * opens a color chooser aimed back at the fragment. The offset modes move the date through the
 * view model and then call observeModel so the fragment picks up the new position.
 */
package app.listener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dallaren.creatorphotowatch.data.model.DateModel;

import app.faceadd.DateSettingFragment;
import app.dateformat.DateFormatSheet;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import net.mm2d.color.chooser.ColorChooserDialog;

/**
 * Mode 0 opens the date format sheet, and mode 1 the color chooser. Modes 2 to 5 change the x or y
 * position with argument 5. Other modes throw.
 */
public final class DateClickListener implements View.OnClickListener {
  /**
   * Fixed at construction; any value outside 0 to 5 makes every click throw a
   * NullPointerException.
   */
  public final int mode;
  /**
   * Cast to DateSettingFragment in each case, so another type fails with ClassCastException only
   * on click.
   */
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        // The child fragment manager ties the sheet to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager manager = ((DateSettingFragment) this.target).getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        new DateFormatSheet().show(manager, "BottomSheetFragment");
        return;
      case 1:
        // Open the color chooser for the date color
        DateSettingFragment fragment = (DateSettingFragment) this.target;
        DateModel it3 = fragment.getViewModel().dateData.getValue();
        // A missing date model or color ends the click with a NullPointerException before any
        // dialog is built.
        if (it3 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        String it4 = it3.getColor();
        if (it4 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // Throws IllegalArgumentException if the stored color text cannot be parsed, for example a
        // name Android does not know.
        int color = Color.parseColor(it4);
        int m = fragment.minFontSize;
        FragmentManager supportFragmentManager = fragment.getFragmentManager();
        // When the fragment has no manager, the click does nothing.
        if (supportFragmentManager == null) {
          return;
        }
        // The tag check keeps repeated taps from opening a second chooser on top of the first.
        if (supportFragmentManager.findFragmentByTag("ColorChooserDialog") == null) {
          Bundle bundle = new Bundle();
          bundle.putInt("KEY_INITIAL_COLOR", color);
          bundle.putInt("KEY_REQUEST_CODE", m);
          bundle.putBoolean("KEY_WITH_ALPHA", false);
          ColorChooserDialog result = new ColorChooserDialog();
          // minFontSize is both the bundle's request code and the target request code here, so the
          // two values stay equal.
          result.setTargetFragment(fragment, m);
          result.setArguments(bundle);
          String str = "ColorChooserDialog";
          result.show(supportFragmentManager, str);
          return;
        }
        return;
      // The position changes before observeModel runs, so the fragment reads the value that has
      // just been updated.
      case 2:
        ((DateSettingFragment) this.target).getViewModel().offsetX(-1, 5);
        ((DateSettingFragment) this.target).observeModel();
        return;
      case 3:
        ((DateSettingFragment) this.target).getViewModel().offsetX(1, 5);
        ((DateSettingFragment) this.target).observeModel();
        return;
      case 4:
        ((DateSettingFragment) this.target).getViewModel().offsetY(-1, 5);
        ((DateSettingFragment) this.target).observeModel();
        return;
      case 5:
        ((DateSettingFragment) this.target).getViewModel().offsetY(1, 5);
        ((DateSettingFragment) this.target).observeModel();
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
