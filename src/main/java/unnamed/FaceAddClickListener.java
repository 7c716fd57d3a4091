/*
 * Handles two dialog buttons for a FaceAddFragment: kind 1 triggers the fragment's save, kind 0
 * starts a purchase of the "unlock_setting" product, and any other kind throws
 * NullPointerException. For a purchase it looks the product up in the fragment's billingProducts
 * and rebuilds SkuDetails from its stored JSON. It then launches the flow through the repository's
 * Play billing client on the fragment's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import app.billing.BillingRepository;
import app.billing.BillingViewModel;
import app.purchase.dao.BillingProduct;

public final class FaceAddClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  public FaceAddClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int kind = this.kind;
    if (kind != 0) {
      if(kind != 1) throw null;
      FaceAddFragment.triggerSave((FaceAddFragment) this.target);
      return;
    }
    final FaceAddFragment fragment = (FaceAddFragment) this.target;

    final List<BillingProduct> items = fragment.billingProducts;

    // A linear scan; if the list holds the sku twice, the later entry is used.
    BillingProduct selected = null;
    for (BillingProduct item : items)
      if (Intrinsics.areEqual("unlock_setting", item.sku))
        selected = item;

    // Without a known product no flow starts; the repository is asked to fetch sku details again,
    // so a later click can find it.
    if(selected == null) {
      BillingViewModel model = fragment.billingViewModel;
      // An unset lateinit field raises Kotlin's uninitialized-property exception before throw null
      // is reached.
      if(model == null) {
        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
        throw null;
      }
      model.repository.refreshSkuDetails();
      return;
    }

    BillingViewModel model = fragment.billingViewModel;
    if(model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
      throw null;
    }
    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();

    BillingRepository repository = model.repository;
    SkuDetails skuDetails;
    try {
      // Malformed JSON is rethrown as IllegalStateException.
      skuDetails = new SkuDetails(selected.originalJson);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }

    // launch the billing flow
    BillingClient billingClient = repository.playStoreBillingClient;
    if(billingClient == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
      throw null;
    }
    // Without the Play Store no flow starts: the repository's listener hears the error.
    billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
  }
}
