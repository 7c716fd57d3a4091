/*
 * Drives the Digital, Date and Battery tabs of the editor and reads their effect straight from the
 * preview views in the activity, such as tvHour, tvDate and containerBattery. tab starts a fresh
 * MainActivity with the notice suppressed, opens the editor through the add button and then calls
 * show. show jumps the pager and searches the fragment that hosts the pager for the page fragment
 * of the wanted class. Views are looked up through ResourceIds numbers as well as R ids. idle
 * advances the main looper by 100 ms between steps.
 */
package app.faceadd;

import com.dallaren.creatorphotowatch.AppReset;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dallaren.creatorphotowatch.ui.face.FaceAddFragmentTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallaren.creatorphotowatch.MainActivity;
import com.dallaren.creatorphotowatch.R;

import net.mm2d.color.chooser.ColorChooserDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.ui.main.FaceAdapter;
import app.resources.ResourceIds;

/** Digital, Date and Battery tabs of the editor as My faces' add button opens it. */
@RunWith(RobolectricTestRunner.class)
public class TextTabsTest {

    /**
     * Set by tab and read by show, so show can only run after tab has started an activity in the
     * same test.
     */
    private MainActivity activity;

    @After
    public void stopKoin() throws Exception {
        AppReset.reset();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the editor on the default face and shows the tab at position; returns its fragment. */
    private <T extends Fragment> T tab(int position, Class<T> type) {
        // commit is synchronous, so the activity built next finds the flag and shows no notice.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putBoolean("no_show_notice", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(ResourceIds.fabAdd).performClick();
        idle();
        return show(position, type);
    }

    /** Shows the open editor's tab at position; returns its fragment. */
    private <T extends Fragment> T show(int position, Class<T> type) {
        // The pager belongs to whichever fragment holds it in its view, and
        // FragmentManager.findFragment finds that fragment; only pages already created appear
        // among its children, hence the idle after setCurrentItem.
        ViewPager2 pager = activity.findViewById(ResourceIds.viewPager);
        pager.setCurrentItem(position, false);
        idle();
        for (Fragment page : FragmentManager.findFragment(pager).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        // The AssertionError names the expected class when no created page matches.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void digitalXColourAndSizeReachTheHourText() {
        DigitalFaceFragment digital = tab(3, DigitalFaceFragment.class);
        View tab = digital.requireView();
        // The tab's switch is turned on before any of its controls are used.
        tab.findViewById(ResourceIds.enable).performClick();
        idle();
        View block = activity.findViewById(ResourceIds.contentDigital);
        float x = block.getX();
        ((SeekBar) tab.findViewById(ResourceIds.seekBarX)).setProgress(180 + 30);
        idle();
        float scale = activity.getResources().getDimension(R.dimen.width_watch) / 360;
        assertEquals(x + 30 * scale, block.getX(), 0.01f);

        tab.findViewById(ResourceIds.colorPick).performClick();
        idle();
        // The chooser is a DialogFragment added under this tag to the digital tab's parent
        // fragment manager, not to its child manager.
        ColorChooserDialog chooser = (ColorChooserDialog) digital.getParentFragmentManager().findFragmentByTag("ColorChooserDialog");
        AlertDialog dialog = (AlertDialog) chooser.getDialog();
        ViewGroup bars = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // The first child of the dialog's custom area holds the bars; children 1 to 3 must be at
        // least partly on screen, or the drags below would miss them.
        for (int bar = 1; bar <= 3; bar++) {
            assertTrue(bars.getChildAt(bar).getGlobalVisibleRect(new Rect())); // on screen
        }
        dragToStart(bars.getChildAt(2)); // green
        dragToStart(bars.getChildAt(3)); // blue
        // The assertion further down expects Color.RED, so red must already be at full value
        // before green and blue are dragged to zero and confirmed here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tab.findViewById(ResourceIds.fontSizeIncrease).performClick();
        idle();

        TextView hour = activity.findViewById(ResourceIds.tvHour);
        assertEquals(Color.RED, hour.getCurrentTextColor());
        // One tap on the increase button must give 31 sp; it is converted with the display metrics
        // because getTextSize returns pixels.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 31,
                activity.getResources().getDisplayMetrics()), hour.getTextSize(), 0.01f);
    }

    /** A face saved with the vertical layout and the small image opens with both ticked. */
    @Test
    public void verticalLayoutAndSmallImageAreTickedWhenTheirSavedFaceOpens() {
        // Digital is switched on, the vertical layout box ticked and the small image type chosen
        // in the image tab, and then the face is saved through the dialog's neutral button.
        View tab = tab(3, DigitalFaceFragment.class).requireView();
        tab.findViewById(ResourceIds.enable).performClick();
        tab.findViewById(R.id.cbType).performClick();
        show(0, FaceImageFragment.class).requireView().findViewById(R.id.typeSmall).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The wait ends once My faces is shown and the saved face has a view holder at position 0.
        waitUntil(() -> activity.findViewById(R.id.photoRecyclerView) instanceof RecyclerView
                && ((RecyclerView) activity.findViewById(R.id.photoRecyclerView)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView faces = activity.findViewById(R.id.photoRecyclerView);
        ((FaceAdapter.FaceViewHolder) faces.findViewHolderForAdapterPosition(0)).cardView.performClick();
        // Tapping the saved face's card reopens the editor on it; show is used from here on
        // instead of tab so the same activity stays.
        idle();
        tab = show(3, DigitalFaceFragment.class).requireView();
        assertTrue(((CompoundButton) tab.findViewById(R.id.cbType)).isChecked());
        assertTrue(((CompoundButton) show(0, FaceImageFragment.class).requireView().findViewById(R.id.typeSmall)).isChecked());
    }

    /** A finger down in the middle of the bar, moved to its left end and lifted. */
    private static void dragToStart(View bar) {
        // Three events at event times 0, 1 and 2 ms, all at mid height: down at half the width,
        // then move and up at x 0.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], i == 0 ? bar.getWidth() / 2f : 0, bar.getHeight() / 2f, 0));
        }
    }

    @Test
    public void dateFormatChoiceChangesThePreviewDate() {
        // Page 4 of the pager is the date tab.
        DateSettingFragment date = tab(4, DateSettingFragment.class);
        date.requireView().findViewById(ResourceIds.enable).performClick();
        date.requireView().findViewById(ResourceIds.btnDateFormat).performClick();
        idle();
        // The list of date formats sits in a bottom sheet added to the date tab's own child
        // manager.
        Fragment sheet = date.getChildFragmentManager().findFragmentByTag("BottomSheetFragment");
        RecyclerView formats = sheet.requireView().findViewById(R.id.rvDate);
        formats.findViewHolderForAdapterPosition(2).itemView.performClick(); // "MMM DD"
        idle();

        TextView text = activity.findViewById(ResourceIds.tvDate);
        // The preview must show today's date formatted as "MMM dd" in the default locale, while
        // the tab's label keeps the upper-case text of the chosen list entry.
        assertEquals(new SimpleDateFormat("MMM dd").format(new Date()), text.getText().toString());
        assertEquals("MMM DD", ((TextView) date.requireView().findViewById(ResourceIds.tvDateFormat)).getText().toString());
    }

    @Test
    public void batterySwitchShowsAndHidesTheBatteryText() {
        // Page 5 of the pager is the battery tab.
        BatteryFragment battery = tab(5, BatteryFragment.class);
        View container = activity.findViewById(ResourceIds.containerBattery);
        View show = battery.requireView().findViewById(ResourceIds.enable);
        show.performClick();
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.tvBattery).getVisibility());
        // A second click on the same switch hides the container again as INVISIBLE, not GONE.
        show.performClick();
        idle();
        assertEquals(View.INVISIBLE, container.getVisibility());
    }
}
