/*
 * Keeps MyFaceFragment's face list in step with the stored settings rows. On each change it parses
 * every row's JSON setting into a SettingModel and pairs it with the row's image and id. It then
 * replaces the adapter's whole list and toggles the empty-state text. The fragment's itemAdapter
 * must be set before the first change arrives.
 */
package app.ui.myface;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dallaren.creatorphotowatch.data.model.SettingModel;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;
import com.dallaren.creatorphotowatch.ui.myface.MyFaceFragment;

import app.resources.ResourceIds;
import app.settings.data.SettingEntity;
import app.ui.main.FaceAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaceListObserver<T> implements Observer<T> {
  public final MyFaceFragment fragment;

  @Override
  public void onChanged(Object obj) {
    List<SettingEntity> list = (List<SettingEntity>) obj;
    String TAG = MyFaceFragment.TAG;
    // Logs the row count only; the fragment's TAG groups these lines with its other log output.
    Log.d(TAG, "list size" + list.size());

    MyFaceFragment fragment = this.fragment;
    Intrinsics.checkNotNullExpressionValue(list, "it");
    fragment.getClass();

    // Convert the stored settings into face items for the adapter
    Gson gson = new Gson();
    // Sizes the new list to the row count, so three rows give capacity 3 and the loop never
    // resizes it.
    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(list, 10);
    ArrayList<FaceItem> arrayList = new ArrayList(collectionSizeOrDefault);
    for (SettingEntity it2 : list) {
      // Gson maps the JSON text in each row's setting field onto SettingModel, and the output
      // keeps the order of the rows.
      Object obj_ = gson.fromJson(it2.setting, SettingModel.class);
      // A null parse result stops the whole update with a NullPointerException, and the adapter
      // keeps its previous list.
      Intrinsics.checkNotNullExpressionValue(obj_, "gson.fromJson(it.setting…SettingModel::class.java)");
      SettingModel item = (SettingModel) obj_;
      String image = it2.image;
      int id = it2.id;
      arrayList.add(new FaceItem(item, image, id));
    }
    FaceAdapter itemAdapter = fragment.itemAdapter;
    // Reaching this before the fragment creates its adapter throws
    // UninitializedPropertyAccessException.
    if (itemAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
      throw null;
    }
    // The whole list is replaced and every row is rebound; no item-level change events are sent.
    itemAdapter.faceItems = arrayList;
    itemAdapter.notifyDataSetChanged();

    // With no rows the "no face" text is shown, otherwise it is hidden, so the text always follows
    // the current list.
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
