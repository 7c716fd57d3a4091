package app.review;

import android.app.Activity;
import android.content.SharedPreferences;

public final class ReviewPrompt {
    public Activity activity;
    public final String prefKey;
    public final int promptThreshold;
    public u.c.a.d.a.e.a reviewInfo;
    public u.c.a.d.a.e.d reviewManager;

    public ReviewPrompt(Activity activity) {
        this.activity = activity;
        this.prefKey = "show_review";
        this.promptThreshold = 3;
    }

    public final void saveCount(int count) {
        // Mode 0 gives preferences private to this activity. apply() updates memory at once and
        // writes to disk in the background.
        SharedPreferences preferences = this.activity.getPreferences(0);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(this.prefKey, count);
            editor.apply();
        }
    }
}
