/*
 * Shared failure listener that logs the exception message at debug level under the tag javaClass;
 * nothing else is done with the error.
 */
package app.review;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {
    public static final FailureLogger INSTANCE = new FailureLogger();

        public FailureLogger() {
        }

        @Override // OnFailureListener
        public final void onFailure(Exception it) {
            Log.d("javaClass", "Error " + it.getMessage());
        }
}
