/*
 * Opens the add-face screen for a tapped face, passing the FaceItem under the key data in the
 * argument bundle. The nav controller is found from the tapped view, so that view must sit inside
 * a navigation host.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;

import androidx.navigation.Navigation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FaceClickNavigator implements FaceAdapter.OnFaceClickListener {
    @Override
    public void onItemClick(View view, FaceItem obj, int position) {
        if (obj == null) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            throw null;
        }
        Bundle bundle = BundleKt.bundleOf(new Pair<>("data", obj));
        Navigation.findNavController(view).navigate(R.id.toAddFace, bundle);
    }
}
