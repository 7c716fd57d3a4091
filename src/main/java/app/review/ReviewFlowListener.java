package app.review;

import android.util.Log;

import u.c.a.d.a.g.r_2;

public final class ReviewFlowListener<ResultT> implements u.c.a.d.a.g.a<Void> {
    public final ReviewPrompt owner;

        public ReviewFlowListener(ReviewPrompt reviewPrompt) {
            this.owner = reviewPrompt;
        }

        @Override // u.c.a.d.a.g.a
        public final void a(r_2<Void> task) {
            Log.d("javaClass", "Thanks for your feedback");
            // Stores -1 once the flow finishes. The task's result is not inspected.
            this.owner.saveCount(-1);
        }
}
