/*
 * Covers the launch path: the first-run notice, the empty My faces list, the Templates list into
 * the editor, and Help with its contact button. start builds MainActivity, presetting the
 * "no_show_notice" preference only when asked, and idles the main looper once. nav returns the
 * NavController on the nav host view so tests can check the current destination and its arguments.
 * assertToolbarIsLight is repeated on each screen to check the bar's colours.
 */
package com.dallaren.creatorphotowatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ThemeUtils;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaren.creatorphotowatch.ui.main.FaceItem;

import app.resources.ResourceIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app from its launcher: notice, My faces, Templates, Help. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopKoin() throws Exception {
        AppReset.reset();
    }

    /** Starts MainActivity; noticeTicked presets "don't show again" as a tick + ok would. */
    static MainActivity start(boolean noticeTicked) {
        // Without the flag the activity shows the notice dialog fragment under the tag "notice".
        if (noticeTicked) {
            RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                    .putBoolean("no_show_notice", true).commit();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    @Test
    public void noticeShowsUntilItsBoxIsTickedAndOkPressed() {
        // Ticking the box and pressing ok removes the notice; a second activity in the same
        // process then reads the stored preference and shows no notice.
        MainActivity first = start(false);
        View notice = first.getSupportFragmentManager().findFragmentByTag("notice").requireView();
        notice.findViewById(R.id.noShow).performClick();
        notice.findViewById(R.id.ok).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(first.getSupportFragmentManager().findFragmentByTag("notice"));

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("notice"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-hdpi")
    public void noticeShowsWholeAndItsWatchAppButtonOpensTheCatalog() {
        MainActivity activity = start(false);
        ViewGroup notice = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("notice").requireView();
        // Every child of the notice view is cast to TextView, and each text's laid-out height has
        // to fit inside the view minus its compound paddings; native graphics makes the text
        // measurement real.
        for (int i = 0; i < notice.getChildCount(); i++) {
            TextView text = (TextView) notice.getChildAt(i);
            assertTrue(text.getText() + " is cut", text.getLayout().getHeight()
                    <= text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom());
        }
        notice.findViewById(R.id.watchApp).performClick();
        // The watch app button starts an activity whose data is the catalog URL.
        assertEquals("https://apps.example/catalog", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The up arrow, the overflow dots and the action labels are drawn light on the bar. */
    static void assertToolbarIsLight(MainActivity activity) {
        // The toolbar's own context carries its theme overlay, so the attributes resolve as the
        // bar draws them.
        Context bar = activity.findViewById(R.id.toolbar).getContext();
        for (int attr : new int[] {R.attr.colorControlNormal, R.attr.actionMenuTextColor}) {
            // Luminance runs from 0 for black to 1 for white, so above 0.7 means a light colour.
            assertTrue(Color.luminance(ThemeUtils.getThemeAttrColor(bar, attr)) > 0.7f);
        }
    }

    @Test
    public void myFacesShowsTheNoFaceTextOnAnEmptyDatabase() throws InterruptedException {
        MainActivity activity = start(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView noFace = activity.findViewById(R.id.tvNoFace);
        // the settings are read off the main thread
        for (int i = 0; i < 50 && noFace.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("My faces", toolbar.getTitle().toString());
        assertToolbarIsLight(activity);
        assertEquals(View.VISIBLE, noFace.getVisibility());
        // FaceListObserver finds it by the number in ResourceIds, pinned in res/values/public.xml
        assertEquals(ResourceIds.tvNoFace, R.id.tvNoFace);
    }

    @Test
    public void templatesMenuOpensTheEditorOnTheTappedTemplate() {
        MainActivity activity = start(true);
        shadowOf(activity).clickMenuItem(R.id.mainFragment);
        shadowOf(getMainLooper()).idle();
        RecyclerView templates = activity.findViewById(R.id.photoRecyclerView);
        // The Templates screen lists exactly 8 templates.
        assertEquals(8, templates.getAdapter().getItemCount());
        assertToolbarIsLight(activity);

        // By the assertion below, the item at position 2 opens the editor on templates/1.png,
        // passed as a FaceItem under the "data" argument.
        templates.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.faceAddFragment, nav(activity).getCurrentDestination().getId());
        assertToolbarIsLight(activity);
        FaceItem data = (FaceItem) nav(activity).getCurrentBackStackEntry().getArguments().getSerializable("data");
        assertEquals("file:///android_asset/templates/1.png", data.getImage());
    }

    @Test
    public void helpContactSendsAnEmailChooserAndUpGoesBack() {
        MainActivity activity = start(true);
        shadowOf(activity).clickMenuItem(R.id.helpFragment);
        shadowOf(getMainLooper()).idle();
        assertToolbarIsLight(activity);
        activity.findViewById(R.id.contactUs).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT; it has to be present and be
        // ACTION_SEND.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        // android.R.id.home is the up arrow, and pressing it has to return from Help to My faces.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.myFaceFragment, nav(activity).getCurrentDestination().getId());
    }
}
