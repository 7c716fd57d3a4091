package app.review;

import android.util.Log;

import u.c.a.d.a.g.r_2;

/**
 * Shared stateless instance that only logs. The task result is ignored.
 */
public final class CompletedLogger<ResultT> implements u.c.a.d.a.g.a<Void> {
    public static final CompletedLogger INSTANCE = new CompletedLogger();

        public CompletedLogger() {
        }

        @Override // u.c.a.d.a.g.a
        public final void a(r_2<Void> it) {
            Log.d("javaClass", "Completed");
        }
}
