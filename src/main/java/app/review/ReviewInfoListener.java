/*
 * Completion listener for requestReviewFlow. On success it stores the ReviewInfo on the owner and
 * launches the review flow, chaining ReviewFlowListener and the shared loggers; on failure it
 * clears reviewInfo and launches nothing.
 */
package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final ReviewPrompt owner;

        public ReviewInfoListener(ReviewPrompt reviewPrompt) {
            this.owner = reviewPrompt;
        }

        @Override // OnCompleteListener
        public final void onComplete(Task<ReviewInfo> request) {
            if (request.isSuccessful()) {
                this.owner.reviewInfo = (ReviewInfo) request.getResult();
                // With the ReviewInfo at hand the review flow is launched over the activity.
                this.owner.reviewManager.launchReviewFlow(this.owner.activity, this.owner.reviewInfo)
                        .addOnCompleteListener(new ReviewFlowListener(this.owner))
                        .addOnCompleteListener(CompletedLogger.INSTANCE)
                        .addOnFailureListener(FailureLogger.INSTANCE);
            } else {
                // A failed request leaves the stored count as it is, so the next trackEvents call
                // at or past the threshold asks again.
                this.owner.reviewInfo = null;
            }
        }
}
