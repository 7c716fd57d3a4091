package app.review;

import com.dallaren.creatorphotowatch.AppReset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dallaren.creatorphotowatch.R;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    private int asked;

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    @Test
    public void thirdEventAsksForReviewOnceAndNeverAgain() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        ReviewPrompt prompt = new ReviewPrompt(activity);
        prompt.reviewManager = new FakeReviewManager(activity) {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                asked++;
                return super.requestReviewFlow();
            }
        };

        track(prompt);
        track(prompt);
        assertEquals(0, asked);

        track(prompt);
        assertEquals(1, asked);
        assertEquals(-1, activity.getPreferences(0).getInt(prompt.prefKey, 0));

        track(prompt);
        assertEquals(1, asked);
    }

    private static void track(ReviewPrompt prompt) {
        prompt.trackEvents();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
