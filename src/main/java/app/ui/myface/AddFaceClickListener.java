/*
 * Opens the add-face screen when the floating add button on MyFaceFragment is tapped, navigating
 * without any arguments.
 */
package app.ui.myface;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.myface.MyFaceFragment;

import app.resources.ResourceIds;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class AddFaceClickListener implements View.OnClickListener {
  public final MyFaceFragment fragment;

  @Override
  public final void onClick(View view) {
    // The button is found through the fragment's cached view lookup rather than the clicked view,
    // and its NavController drives the navigation.
    FloatingActionButton fabAdd =
        (FloatingActionButton) this.fragment.findCachedViewById(ResourceIds.fabAdd);
    // If the view is not found, this throws a NullPointerException naming fabAdd instead of
    // failing later inside Navigation.
    Intrinsics.checkNotNullExpressionValue(fabAdd, "fabAdd");
    // Navigate from the add button to the add-face screen
    Navigation.findNavController(fabAdd).navigate(R.id.toAddFace, null);
  }

  public AddFaceClickListener(MyFaceFragment fragment) {
    this.fragment = fragment;
  }
}
