/*
 * Shows the help screen. Once the view exists, it colours the toolbar, installs it as the host
 * activity's action bar with an up arrow, and wires two rows to HelpClickListener with codes 0 and
 * 1. The static openUrl and sendEmail helpers start an external viewer or an email chooser from
 * the given fragment. Views are reached through a per-fragment id cache that is emptied when the
 * view is destroyed.
 */
package com.dallaren.creatorphotowatch.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.resources.ResourceIds;
import app.base.BaseFragment;

import com.dallaren.creatorphotowatch.R;

import java.util.HashMap;

import app.listener.HelpClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HelpFragment extends BaseFragment {
    /**
     * Raw map from boxed view id to View. It is created lazily by findView and cleared in
     * onDestroyView and clearViews, so views of a destroyed layout are not returned.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.help_fragment;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = findView(ResourceIds.toolbar);
        int whiteColor = ContextCompat.getColor(requireContext(), R.color.md_white_1000);
        toolbar.setTitleTextColor(whiteColor);
        toolbar.setTitle("Helps");
        // Without a menu the fragment never gets the up arrow in onOptionsItemSelected.
        setHasOptionsMenu(true);
        if (hostActivity != null) {
            // The toolbar must be installed as the support action bar before getSupportActionBar()
            // can hand it back for the up arrow below.
            hostActivity.setSupportActionBar((Toolbar) findView(ResourceIds.toolbar));
        }
        try {
            if (hostActivity != null && hostActivity.getSupportActionBar() != null) {
                hostActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                hostActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } catch (Exception e) {
            Log.e("HelpFragment", "Error in set display home as up enabled.");
        }

        // The first argument tells the two listeners apart, and both receive this fragment.
        findView(ResourceIds.watchApp).setOnClickListener(new HelpClickListener(0, this));
        findView(ResourceIds.contactUs).setOnClickListener(new HelpClickListener(1, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) viewCache.clear();
    }

    /**
     * startActivity throws ActivityNotFoundException if no app handles the Uri, and
     * IllegalStateException if the fragment is not attached.
     */
    public static void openUrl(HelpFragment fragment, String url) {
        Uri uri = Uri.parse(url);
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void sendEmail(HelpFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        String[] to = {"support@app.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Photo Watch Maker");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // setType clears the mailto data set above, so the chooser matches apps by the
        // message/rfc822 type.
        intent.setType("message/rfc822");

        fragment.startActivity(Intent.createChooser(intent, "Send Email using:"));
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == android.R.id.home && hostActivity != null) {
            hostActivity.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clearViews() {
        if (viewCache != null) viewCache.clear();
    }

    // Looks up a view by id, caching the result.
    @Nullable
    public <T extends View> T findView(int id) {
        if (viewCache == null) viewCache = new HashMap();

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // With no root view, nothing is cached, so a later call after the view exists can
            // still succeed.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return (T) view;
    }
}
