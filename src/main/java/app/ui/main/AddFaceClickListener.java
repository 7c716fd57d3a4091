/*
 * Navigates from the main screen to the add-face destination with no arguments when clicked. The
 * nav controller is found from the fabAdd view looked up through the fragment, not from the
 * clicked view. The lookup result is checked, so fabAdd must exist in the fragment's view
 * hierarchy.
 */
package app.ui.main;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.main.MainFragment;

import androidx.navigation.Navigation;

import app.resources.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class AddFaceClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public AddFaceClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.fragment.findView(ResourceIds.fabAdd);
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "fabAdd");
        Navigation.findNavController(floatingActionButton).navigate(R.id.toAddFace, null);
    }
}
