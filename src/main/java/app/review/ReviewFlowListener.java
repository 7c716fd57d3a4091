/*
 * Completion listener for the launched review flow. On success or failure alike, it logs a debug
 * line and saves -1 as the count, so later trackEvents calls return at once.
 */
package app.review;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewFlowListener<ResultT> implements OnCompleteListener<Void> {
    public final ReviewPrompt owner;

        public ReviewFlowListener(ReviewPrompt reviewPrompt) {
            this.owner = reviewPrompt;
        }

        @Override // OnCompleteListener
        public final void onComplete(Task<Void> task) {
            Log.d("javaClass", "Thanks for your feedback");
            this.owner.saveCount(-1);
        }
}
