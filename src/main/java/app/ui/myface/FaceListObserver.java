package app.ui.myface;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dallaren.creatorphotowatch.data.model.SettingModel;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;
import com.dallaren.creatorphotowatch.ui.myface.MyFaceFragment;

import app.resources.ResourceIds;
import app.settings.data.SettingEntity;
import app.norbevik.FaceAdapter;

import java.util.ArrayList;
import java.util.List;

import t.o.r_2;

import u.c.a.b.b.l.d;
import u.c.c.j;

import w.s.b.h;

/**
 * Runs on each new list of stored settings. It rebuilds the adapter's items and shows or hides the
 * no-face text.
 */
public final class FaceListObserver<T> implements r_2 {
  public final MyFaceFragment fragment;

  @Override
  public void a(Object obj) {
    List<SettingEntity> list = (List<SettingEntity>) obj;
    MyFaceFragment companion = MyFaceFragment.Companion;
    String TAG = MyFaceFragment.TAG;
    Log.d(TAG, "list size" + list.size());

    MyFaceFragment fragment = this.fragment;
    h.b(list, "it");
    fragment.getClass();

    // Convert the stored settings into face items for the adapter
    j gson = new j();
    int collectionSizeOrDefault = d.x(list, 10);
    // One FaceItem per entity, in the same order as the stored list.
    ArrayList<FaceItem> arrayList = new ArrayList(collectionSizeOrDefault);
    for (SettingEntity it2 : list) {
      // Each entity's setting string becomes a SettingModel. The image and id are carried over
      // unchanged.
      Object obj_ = gson.b(it2.setting, SettingModel.class);
      h.b(obj_, "gson.fromJson(it.setting…SettingModel::class.java)");
      SettingModel item = (SettingModel) obj_;
      String image = it2.image;
      int id = it2.id;
      arrayList.add(new FaceItem(item, image, id));
    }
    FaceAdapter itemAdapter = fragment.itemAdapter;
    // The adapter must be set before the first list arrives. Otherwise this throws and the no-face
    // text keeps its old state.
    if (itemAdapter == null) {
      h.g("itemAdapter");
      throw null;
    }
    // Items are replaced wholesale, not merged.
    itemAdapter.items = arrayList;
    itemAdapter.a_5.b();

    // An empty list still clears the adapter first, then shows the no-face text.
    if (list.isEmpty()) {
      ((TextView) this.fragment.findCachedViewById(ResourceIds.tvNoFace)).setVisibility(View.VISIBLE);
    } else {
      ((TextView) this.fragment.findCachedViewById(ResourceIds.tvNoFace)).setVisibility(View.GONE);
    }
  }

  public FaceListObserver(MyFaceFragment fragment) {
    this.fragment = fragment;
  }
}
