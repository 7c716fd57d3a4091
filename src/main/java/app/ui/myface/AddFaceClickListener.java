package app.ui.myface;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.myface.MyFaceFragment;

import app.resources.ResourceIds;

import t.b.k.i;

import w.s.b.h;

/**
 * Click handler for the add button. The button found through the fragment's cached views is the
 * view it navigates from, so the fragment's view must exist.
 */
public final class AddFaceClickListener implements View.OnClickListener {
  public final MyFaceFragment fragment;

  @Override
  public final void onClick(View view) {
    FloatingActionButton fabAdd =
        (FloatingActionButton) this.fragment.findCachedViewById(ResourceIds.fabAdd);
    h.b(fabAdd, "fabAdd");
    // Navigate from the add button to the add-face screen
    i.j.X(fabAdd).e(R.id.toAddFace, null);
  }

  public AddFaceClickListener(MyFaceFragment fragment) {
    this.fragment = fragment;
  }
}
