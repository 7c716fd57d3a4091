/*
 * Opens the add-face screen for the face tapped in the adapter, handing the FaceItem over in the
 * navigation arguments.
 */
package app.ui.myface;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;

import app.ui.main.FaceAdapter.OnFaceClickListener;

import androidx.navigation.Navigation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickNavigator implements OnFaceClickListener {
  @Override
  public void onItemClick(View v, FaceItem obj, int pos) {
    // A null item throws at once, so no navigation starts without a face.
    if (obj == null) {
      Intrinsics.checkNotNullParameter(obj, "obj");
      throw null;
    }
    // Pass the clicked face to the add-face screen under the "data" key
    Bundle bundle = BundleKt.bundleOf(new Pair<>("data", obj));
    // The NavController is found from the tapped view, which must sit inside a navigation host or
    // findNavController throws IllegalStateException.
    Navigation.findNavController(v).navigate(R.id.myFaceToAddFace, bundle);
  }
}
