/*
 * Shared completion listener that writes one debug line under the tag javaClass whenever a Task
 * finishes, whether it succeeded or failed; the result is ignored.
 */
package app.review;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompletedLogger<ResultT> implements OnCompleteListener<Void> {
    public static final CompletedLogger INSTANCE = new CompletedLogger();

        public CompletedLogger() {
        }

        @Override // OnCompleteListener
        public final void onComplete(Task<Void> it) {
            Log.d("javaClass", "Completed");
        }
}
