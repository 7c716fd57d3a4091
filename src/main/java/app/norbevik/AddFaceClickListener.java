package app.norbevik;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.main.MainFragment;

import t.b.k.i;

import app.resources.ResourceIds;

import w.s.b.h;

/**
 * Handles taps on the add button. It uses the same toAddFace action as FaceClickNavigator but
 * passes a null bundle, so the target receives no "data" entry.
 */
public final class AddFaceClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public AddFaceClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment's fabAdd view, not the clicked view v, is used to reach the navigation
        // action.
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.fragment.findCachedViewById(ResourceIds.fabAdd);
        h.b(floatingActionButton, "fabAdd");
        i.j.X(floatingActionButton).e(R.id.toAddFace, null);
    }
}
