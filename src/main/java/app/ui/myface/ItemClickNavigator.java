package app.ui.myface;

import android.os.Bundle;
import android.view.View;

import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;

import app.norbevik.FaceAdapter.OnFaceClickListener;

import t.b.k.i;

import w.g;
import w.s.b.h;

public final class ItemClickNavigator implements OnFaceClickListener {
  @Override
  public void onItemClick(View v, FaceItem obj, int pos) {
    // A null item throws before navigation, so the add-face screen never receives a null "data"
    // entry.
    if (obj == null) {
      h.f("obj");
      throw null;
    }
    // Pass the clicked face to the add-face screen under the "data" key
    Bundle bundle = i.j.f(new g<>("data", obj));
    i.j.X(v).e(R.id.myFaceToAddFace, bundle);
  }
}
