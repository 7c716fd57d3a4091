package app.review;

import android.util.Log;

public final class FailureLogger implements u.c.a.d.a.g.b {
    public static final FailureLogger INSTANCE = new FailureLogger();

        public FailureLogger() {
        }

        @Override // u.c.a.d.a.g.b
        public final void onFailure(Exception it) {
            // A null message is logged as "Error null".
            Log.d("javaClass", "Error " + it.getMessage());
        }
}
