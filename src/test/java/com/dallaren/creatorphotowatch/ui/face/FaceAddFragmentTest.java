/*
 * Drives MainActivity under Robolectric through the face editor: it creates, resaves and deletes
 * faces and checks My faces, saves with the image and hands hidden, sends a premium face to the
 * watch, saves with the watch off, and counts review prompts. Each test first calls start(), which
 * builds the activity. The helpers click real views and then call waitUntil, which alternates real
 * sleeps with main-looper time, so background threads and main-thread callbacks both make
 * progress. What the watch received is read back from SAAgentV2's inbox folder.
 */
package com.dallaren.creatorphotowatch.ui.face;

import com.dallaren.creatorphotowatch.AppReset;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaren.creatorphotowatch.MainActivity;
import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.data.model.SettingModel;
import com.dallaren.creatorphotowatch.data.settings.LocalSettingDb;
import com.dallaren.creatorphotowatch.services.ConsumerFactory;
import com.dallaren.creatorphotowatch.services.MessageGear;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;
import com.dallaren.creatorphotowatch.ui.myface.MyFaceFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.gson.Gson;
import com.samsung.android.sdk.accessory.SAAgentV2;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.faceadd.FaceSaveTask;
import app.faceadd.SettingViewModel;
import app.ui.main.FaceAdapter;
import app.notification.NotificationChannelHelper;
import app.settings.SettingsRepository;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The editor's save and delete, and the send to the stand-in watch, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FaceAddFragmentTest {
    /**
     * Set only by start(), and tearDown pauses, stops and destroys it, so every test must call
     * start() first or tearDown throws.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        AppReset.reset();
    }

    @Test
    public void newFaceSavedWithSetAppearsInMyFacesWithItsCoverAndJson() {
        start();
        openNewFace();
        saveWithSet();
        FaceItem face = waitForFaces(1).get(0);
        // face.image is a path to a cover file written on disk, while the setting model keeps the
        // background as this asset URL.
        assertTrue(new File(face.image).isFile());
        assertEquals("file:///android_asset/bg/23.png", face.settingModel.getImage().getImage());
    }

    /** Each write is queued behind a busy database thread, so it runs after the editor is gone. */
    @Test
    public void savesAndDeleteStartedInTheEditorCompleteAfterItCloses() {
        start();
        openNewFace();
        // Blocks the database executor before the save, so the save's write queues behind the
        // sleep and lands only after the editor has gone back to My faces.
        holdTheDatabaseThread();
        saveWithSet();
        FaceItem first = waitForFaces(1).get(0);

        openFace(0);
        holdTheDatabaseThread();
        saveWithSet();
        // Waits for a one-item list whose cover path has changed. The same id shows the face was
        // updated in place, and the old cover file must be deleted.
        waitUntil(() -> faces().size() == 1 && !faces().get(0).image.equals(first.image));
        assertEquals(first.id, faces().get(0).id);
        assertFalse(new File(first.image).exists());

        openFace(0);
        holdTheDatabaseThread();
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFaces(0);
    }

    private static void holdTheDatabaseThread() {
        // Posts a 1000 ms sleep to the database's transaction executor, so work the app then hands
        // to that executor waits behind it. An interruption is turned into an AssertionError so
        // the test fails.
        LocalSettingDb.instance.getTransactionExecutor().execute(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void hiddenImageAndHandAreSavedWithoutImageData() {
        start();
        FaceAddFragment editor = openNewFace();
        SettingViewModel model = FaceAddFragment.getModelHolderOf(editor);
        // Hides two parts whose data the asserts below expect to be null: the image and the analog
        // hands hh and mm.
        model.setShow(false, 1);
        model.setShow(false, 2);
        SettingModel[] saved = new SettingModel[1];
        // Runs FaceSaveTask on its own thread and captures the SettingModel it builds. The
        // one-element array lets the lambda store a value, and Unit.INSTANCE is the return the
        // Kotlin callback type needs.
        new Thread(new FaceSaveTask(editor, built -> {
            saved[0] = built;
            return Unit.INSTANCE;
        })).start();
        waitUntil(() -> saved[0] != null);
        assertNull(saved[0].getImage().getImage());
        assertNull(saved[0].getAnalog().getHh());
        assertNull(saved[0].getAnalog().getMm());
    }

    @Test
    public void premiumSaveSendsTheFaceToTheWatchAndPostsDone() throws Exception {
        start();
        // With isPremium set, the save is clicked without answering the Set dialog that
        // saveWithSet uses.
        openNewFace().isPremium = true;
        shadowOf(activity).clickMenuItem(R.id.action_save);
        String done = activity.getString(R.string.notification_done_title);
        File inbox = SAAgentV2.inbox(activity);
        // the message goes out on the service's own thread
        waitUntil(() -> faces().size() == 1 && done.equals(notificationTitle())
                && new File(inbox, "messages.txt").length() > 0);

        // SAFileTransfer.send copies the file into the inbox under its own name. The last line of
        // messages.txt must be a "settings" MessageGear whose data is exactly that file's
        // contents.
        String json = new String(Files.readAllBytes(new File(inbox, "photo_maker.json").toPath()));
        List<String> messages = Files.readAllLines(new File(inbox, "messages.txt").toPath());
        MessageGear message = new Gson().fromJson(messages.get(messages.size() - 1), MessageGear.class);
        assertEquals("settings", message.getType());
        assertEquals(json, message.getData());
        // premium sends the whole face, its images in Base64
        assertNotNull(new Gson().fromJson(json, SettingModel.class).getAnalog().getHh());
    }

    @Test
    public void saveWithTheWatchSwitchedOffShowsTheFailureDialog() {
        start();
        // the watch was reached once, then goes off: the save's message on that connection fails
        activity.consumerFactory.sendData("hello");
        waitUntil(() -> activity.consumerFactory.isConnected);
        openNewFace();
        // After connecting, watchOn false makes SASocket.send call onError with ERROR_WATCH_OFF
        // instead of writing.
        SAAgentV2.watchOn = false;
        saveWithSet();
        String failed = activity.getString(R.string.face_watch_failed);
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may be an earlier one already dismissed, so only a showing
            // dialog's message counts.
            TextView text = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            return text != null && failed.equals(text.getText().toString());
        });
    }

    @Test
    public void thirdSaveAsksForAReviewOnceAndNeverAgain() {
        start();
        int[] asked = {0};
        // Counts each requestReviewFlow call and then keeps FakeReviewManager's own answer.
        activity.appReview.reviewManager = new FakeReviewManager(activity) {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                asked[0]++;
                return super.requestReviewFlow();
            }
        };
        for (int save = 1; save <= 4; save++) {
            openNewFace();
            saveWithSet();
            int done = save;
            waitUntil(() -> faces().size() == done);
            // Example: after saves 1 and 2 the count is 0, after save 3 it becomes 1, and save 4
            // leaves it at 1.
            assertEquals(save < 3 ? 0 : 1, asked[0]);
        }
        assertEquals(-1, activity.getPreferences(0).getInt(activity.appReview.prefKey, 0));
    }

    private void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putBoolean("no_show_notice", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the main-thread tasks that setup() posted before any test step starts.
        shadowOf(getMainLooper()).idle();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the screen now on show.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private FaceAddFragment openNewFace() {
        activity.findViewById(R.id.fabAdd).performClick();
        // Also waits until the editor has two child fragments, so tests do not touch it before
        // they are attached.
        waitUntil(() -> current() instanceof FaceAddFragment && current().getChildFragmentManager().getFragments().size() == 2);
        return (FaceAddFragment) current();
    }

    private void openFace(int position) {
        RecyclerView list = activity.findViewById(R.id.photoRecyclerView);
        ((FaceAdapter.FaceViewHolder) list.findViewHolderForAdapterPosition(position)).cardView.performClick();
        waitUntil(() -> current() instanceof FaceAddFragment && current().getChildFragmentManager().getFragments().size() == 2);
    }

    /** Save, and Set in the dialog for a free user; returns once My faces shows again. */
    private void saveWithSet() {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(() -> current() instanceof MyFaceFragment);
    }

    private List<FaceItem> faces() {
        // Gives an empty list while another screen is current, so size conditions simply stay
        // false during navigation.
        return current() instanceof MyFaceFragment ? ((MyFaceFragment) current()).getItemAdapter().faceItems : List.of();
    }

    private List<FaceItem> waitForFaces(int count) {
        // For a count above zero it also waits until row 0 has a view holder, so a later
        // openFace(0) can click it.
        waitUntil(() -> current() instanceof MyFaceFragment && faces().size() == count && (count == 0
                || ((RecyclerView) activity.findViewById(R.id.photoRecyclerView)).findViewHolderForAdapterPosition(0) != null));
        return faces();
    }

    private String notificationTitle() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Reads the title of the first notification only; with none posted it returns null, which
        // equals no expected title.
        return all.isEmpty() ? null : String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** Runs the main looper (and lets the app's own threads work) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Up to 300 rounds of a 20 ms sleep plus 20 ms of looper time, about 6 seconds. The assert
        // checks once more, so a condition that turns true in the last round still passes.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
