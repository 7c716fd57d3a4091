/*
 * Checks how the billing repository's listener callbacks turn into the editor's premium flag and
 * into rows of the local billing database, without a real store connection. Each test feeds
 * hand-built BillingResult, Purchase and SkuDetails objects straight into onPurchasesUpdated or
 * onSkuDetailsResponse. The test then polls with await, which sleeps and idles the main looper so
 * background writes and posted updates can land. number runs raw SQL on LocalBillingDb.instance,
 * so the assertions read exactly the rows the repository left behind.
 */
package app.billing;

import com.dallaren.creatorphotowatch.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dallaren.creatorphotowatch.MainActivity;
import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.data.billing.localdb.LocalBillingDb;
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Premium: the app answers unpaid; only a purchase handed to the repository's listener unlocks. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @After
    public void tearDown() throws Exception {
        // AppReset nulls BillingRepository.instance and LocalBillingDb.instance among others, so
        // the next test builds fresh ones on its own Application instead of reusing this test's
        // database.
        AppReset.reset();
    }

    @Test
    public void byDefaultTheEditorIsUnpaidAndASaveSendsTheImageOnly() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FaceAddFragment editor = openEditor(activity);
        // Nothing has been bought yet, so the editor has to start with isPremium false.
        assertFalse(editor.isPremium);

        // Save opens a dialog, and its neutral button starts the save that writes photo_maker.json
        // into the external cache dir; await polls until that file exists.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        File sent = new File(activity.getExternalCacheDir(), "photo_maker.json");
        await(sent::exists);
        String json = new String(Files.readAllBytes(sent.toPath()), "UTF-8");
        // An unpaid save must carry an "image" key and no "analog" key at all.
        assertTrue(json.contains("\"image\""));
        assertFalse(json.contains("\"analog\""));
    }

    @Test
    public void anUnlockPurchaseMakesTheEditorPremiumAndIsUsedUp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FaceAddFragment editor = openEditor(activity);

        // buy calls the listener method directly, as the billing client would after a purchase
        // flow; the repository comes from the Kotlin companion's getInstance with the activity's
        // Application.
        buy(BillingRepository.Companion.getInstance(activity.getApplication()), "unlock_setting");
        // premium first, then the purchase row goes
        await(() -> editor.isPremium && number("SELECT COUNT(*) FROM purchase_table") == 0);
    }

    @Test
    public void goldMonthlyMarksTheOtherSkus() throws Exception {
        // No activity here: the view model is built on the Robolectric application and its
        // repository field is used directly.
        BillingRepository repository = new BillingViewModel(RuntimeEnvironment.getApplication()).repository;
        // Two SKUs are offered, one inapp and one subs; the await below waits until both have rows
        // in AugmentedSkuDetails before anything is bought.
        repository.onSkuDetailsResponse(ok(), Arrays.asList(
                new SkuDetails("{\"productId\":\"unlock_setting\",\"type\":\"inapp\"}"),
                new SkuDetails("{\"productId\":\"gold_monthly\",\"type\":\"subs\"}")));
        await(() -> number("SELECT COUNT(*) FROM AugmentedSkuDetails") == 2);
        buy(repository, "unlock_setting");
        await(() -> canPurchase("unlock_setting") == 0);

        buy(repository, "gold_monthly");
        // Traced: canPurchase for unlock_setting goes 0 after its own purchase, then back to 1
        // once gold_monthly is bought, while gold_monthly itself reads 0.
        await(() -> canPurchase("unlock_setting") == 1);
        assertEquals(0, canPurchase("gold_monthly"));
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    /**
     * The purchase JSON holds only productId and a token built from the sku, e.g.
     * "token-gold_monthly", with a fixed signature string.
     */
    private static void buy(BillingRepository repository, String sku) throws Exception {
        repository.onPurchasesUpdated(ok(), Collections.singletonList(
                new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}", "signature")));
    }

    private static int canPurchase(String sku) {
        return number("SELECT canPurchase FROM AugmentedSkuDetails WHERE sku = ?", sku);
    }

    private static int number(String sql, Object... args) {
        try (Cursor cursor = LocalBillingDb.instance.getOpenHelper().getReadableDatabase().query(sql, args)) {
            // An empty result gives -1, which no assertion waits for, so a missing row makes the
            // surrounding await fail; try-with-resources closes the cursor each time.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    /** Runs the main looper while the background work of the repository goes on. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 10 ms: the sleep lets background threads progress and idle runs
        // what they posted to the main looper.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a condition that turned true on
        // the last round still passes.
        assertTrue(condition.getAsBoolean());
    }

    private static FaceAddFragment openEditor(MainActivity activity) {
        // The click only queues the navigation; idling the main looper commits the fragment
        // transaction so the editor is attached before the search.
        activity.findViewById(R.id.fabAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editorIn(activity.getSupportFragmentManager());
    }

    private static FaceAddFragment editorIn(FragmentManager manager) {
        // Depth-first through each fragment's child manager, because the editor sits inside the
        // nav host; returns null when no FaceAddFragment is found anywhere.
        for (Fragment fragment : manager.getFragments()) {
            FaceAddFragment editor = fragment instanceof FaceAddFragment
                    ? (FaceAddFragment) fragment : editorIn(fragment.getChildFragmentManager());
            if (editor != null) return editor;
        }
        return null;
    }
}
