package com.dallaren.creatorphotowatch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallaren.creatorphotowatch.services.ConsumerFactory;

import app.review.NoticeDialogFragment;
import app.review.ReviewPrompt;

/**
 * Hosts the navigation graph (My faces first), holds the watch connection and the review prompt
 * for the editor, and shows the notice on start until its "don't show again" box was ticked.
 */
public class MainActivity extends AppCompatActivity {
    public ConsumerFactory consumerFactory;
    public ReviewPrompt appReview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        consumerFactory = ConsumerFactory.Companion.getInstance(this);
        appReview = new ReviewPrompt(this);

        // A recreated activity gets its notice back from the fragment manager.
        boolean noShow = getPreferences(0).getBoolean(getString(R.string.no_show_notice_key), false);
        if (savedInstanceState == null && !noShow) {
            new NoticeDialogFragment().show(getSupportFragmentManager(), "notice");
        }
    }
}
