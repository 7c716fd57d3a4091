package app.norbevik;

import android.os.Bundle;
import android.view.View;

import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;

import t.b.k.i;

import w.g;
import w.s.b.h;

public final class FaceClickNavigator implements FaceAdapter.OnFaceClickListener {
    @Override
    public void onItemClick(View view, FaceItem obj, int position) {
        if (obj == null) {
            h.f("obj");
            throw null;
        }
        // The tapped FaceItem is passed under the key "data". This is what separates opening an
        // existing face from adding a new one.
        Bundle bundle = i.j.f(new g<>("data", obj));
        i.j.X(view).e(R.id.toAddFace, bundle);
    }
}
