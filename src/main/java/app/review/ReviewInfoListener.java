package app.review;

import u.c.a.d.a.g.r_2;

public final class ReviewInfoListener<ResultT> implements u.c.a.d.a.g.a<u.c.a.d.a.e.a> {
    public final ReviewPrompt owner;

        public ReviewInfoListener(ReviewPrompt reviewPrompt) {
            this.owner = reviewPrompt;
        }

        @Override // u.c.a.d.a.g.a
        public final void a(r_2<u.c.a.d.a.e.a> request) {
            // In the other case reviewInfo is cleared, so a value from an earlier request is not
            // kept.
            if (request.g()) {
                this.owner.reviewInfo = (u.c.a.d.a.e.a) request.f();
            } else {
                this.owner.reviewInfo = null;
            }
        }
}
