/*
 * Counts events in the activity's private preferences and, once the count reaches promptThreshold,
 * asks the Play in-app review API for a review. trackEvents creates the ReviewManager the first
 * time it is needed and requests a ReviewInfo. ReviewInfoListener then launches the flow, and
 * ReviewFlowListener stores -1 when it ends.
 */
package app.review;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ReviewPrompt {
    public Activity activity;
    public final String prefKey;
    public final int promptThreshold;
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;

    public ReviewPrompt(Activity activity) {
        this.activity = activity;
        this.prefKey = "show_review";
        this.promptThreshold = 3;
    }

    /**
     * Counts one event; at promptThreshold the review is asked for, and once the flow has run
     * the stored count is -1, so it is never asked again.
     */
    public final void trackEvents() {
        int count = this.activity.getPreferences(0).getInt(this.prefKey, 0);
        if (count == -1) {
            return;
        }
        count++;
        // The count is saved before the threshold test. With a threshold of 3, the third call
        // stores 3 and requests the flow, and each later call before the flow completes stores a
        // higher count and requests again.
        saveCount(count);
        if (count >= this.promptThreshold) {
            if (this.reviewManager == null) {
                this.reviewManager = ReviewManagerFactory.create(this.activity);
            }
            this.reviewManager.requestReviewFlow()
                    .addOnCompleteListener(new ReviewInfoListener(this))
                    .addOnFailureListener(FailureLogger.INSTANCE);
        }
    }

    public final void saveCount(int count) {
        SharedPreferences preferences = this.activity.getPreferences(0);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(this.prefKey, count);
            editor.apply();
        }
    }
}
