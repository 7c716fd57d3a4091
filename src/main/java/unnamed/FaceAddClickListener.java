package unnamed;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.ProxyBillingActivity;
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import u.a.a.a.m0;
import u.a.a.a.n0;
import u.a.a.a.v_2;
import app.billing.BillingRepository;
import app.billing.BillingViewModel;
import app.purchase.dao.BillingProduct;
import app.purchase.dao.EntitlementState;

/**
 * Handles a dialog button. Kind 0 starts the purchase of the "unlock_setting" product, and kind 1
 * runs FaceAddFragment.triggerSave. Any other kind throws NullPointerException.
 */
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

    final List<BillingProduct> items = fragment.items;

    BillingProduct selected = null;
    // There is no break here, so if several items carry the "unlock_setting" sku, the last one
    // wins.
    for (BillingProduct item : items)
      if (w.s.b.h.a("unlock_setting", item.sku))
        selected = item;

    // When the product is not in the fragment's list, the SKU details are refreshed and no
    // purchase is launched on this click.
    if(selected == null) {
      BillingViewModel model = fragment.billingViewModel;
      // A null view model never reaches the purchase path, because this branch always ends in an
      // exception.
      if(model == null) {
        w.s.b.h.g("billingViewModel");
        throw null;
      }
      model.repository.refreshSkuDetails();
      return;
    }

    BillingViewModel model = fragment.billingViewModel;
    if(model == null) {
      w.s.b.h.g("billingViewModel");
      throw null;
    }
    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();

    BillingRepository repository = model.repository;
    u.a.a.a.l skuDetails = new u.a.a.a.l(selected.originalJson);
    String sku = skuDetails.a();

    BillingRepository.Companion companion = BillingRepository.Companion.INSTANCE;
    if (BillingRepository.Companion.skus.contains(sku)
        && (EntitlementState) ((LiveData) repository.entitlementLiveData.getValue()).d() != null) {
      BillingRepository.Companion companion2 = BillingRepository.Companion.INSTANCE;
      w.s.b.h.a(sku, "gold_monthly");
      BillingRepository.Companion companion3 = BillingRepository.Companion.INSTANCE;
    }

    // validate and build the flow params
    ArrayList<u.a.a.a.l> list = new ArrayList<>();
    list.add(skuDetails);
    // A purchase needs at least one SKU, and no entry may be null.
    if(list.isEmpty()) throw new IllegalArgumentException("SkuDetails must be provided.");
    for (int i = 0; i < list.size(); i++)
      if(list.get(i) == null) throw new IllegalArgumentException("SKU cannot be null.");
    // A multi-item purchase is accepted only when every SKU shares the first one's type and
    // package name.
    if(list.size() > 1) {
      u.a.a.a.l firstSku = list.get(0);
      String firstType = firstSku.b();
      for (int i = 0; i < list.size(); i++)
        if(!firstType.equals(list.get(i).b()))
          throw new IllegalArgumentException("SKUs should have the same type.");
      String packageName = firstSku.c();
      for (int i = 0; i < list.size(); i++)
        if(!packageName.equals(list.get(i).c()))
          throw new IllegalArgumentException("All SKUs must have the same package name.");
    }
    u.a.a.a.f params = new u.a.a.a.f();
    // This flag is true when the SKU's c() is non-empty. It counts as an extra parameter, so a
    // client without l then fails with v_2.g.
    params.a = !list.get(0).c().isEmpty();
    params.b = null;
    params.e = null;
    params.c = null;
    params.d = null;
    params.f = 0;
    params.g = list;
    params.h = false;

    // launch the billing flow
    u.a.a.a.c billingClient = repository.playStoreBillingClient;
    if(billingClient == null) {
      w.s.b.h.g("playStoreBillingClient");
      throw null;
    }
    u.a.a.a.d client = (u.a.a.a.d) billingClient;
    u.a.a.a.k listenr;
    u.a.a.a.g responseCode;
    // When client.a() is false, nothing is launched and the listener receives v_2.l.
    if(client.a()) {
      ArrayList<u.a.a.a.l> skuList = new ArrayList<>();
      skuList.addAll(params.g);
      u.a.a.a.l item = skuList.get(0);
      String type = item.b();
      // Subscriptions need client.i, and replacing an old SKU needs client.j. Each failure is
      // reported through the listener and never launches a flow.
      if (type.equals("subs") && !client.i) {
        u.c.a.b.e.d.a.b("BillingClient", "Current client doesn't support subscriptions.");
        responseCode = v_2.n;
        listenr = client.d.b.a_5;
      } else {
        String oldSku = params.c;
        if (oldSku != null && !client.j) {
          u.c.a.b.e.d.a.b("BillingClient", "Current client doesn't support subscriptions update.");
          responseCode = v_2.o;
          listenr = client.d.b.a_5;
        } else if ((params.h || params.b != null || params.e != null || params.f != 0 || params.a)
            && !client.l) {
          u.c.a.b.e.d.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
          responseCode = v_2.g;
          listenr = client.d.b.a_5;
        } else if(skuList.size() <= 1 || client.q) {
          String skusText = "";
          for (int i = 0; i < skuList.size(); i++) {
            skusText = skusText + skuList.get(i);
            if (i < skuList.size() - 1)
              skusText = skusText.concat(", ");
          }
          u.c.a.b.e.d.a.a("BillingClient",
              "Constructing buy intent for " + skusText + ", item type: " + type);

          // Every "break launch" leaves with responseCode set and reaches the listener call at the
          // end. A successful launch returns without calling it.
          launch: {
            Callable callable;
            if(client.l) {
              boolean isBillingProgramAvailable = client.n;
              boolean areSubscriptionsSupported = client.s;

              Bundle extraParams = new Bundle();
              extraParams.putString("playBillingLibraryVersion", client.b);
              if (params.f != 0)
                extraParams.putInt("prorationMode", params.f);
              if (!TextUtils.isEmpty(params.b))
                extraParams.putString("accountId", params.b);
              if (!TextUtils.isEmpty(params.e))
                extraParams.putString("obfuscatedProfileId", params.e);
              if (params.h)
                extraParams.putBoolean("vr", true);
              if (!TextUtils.isEmpty(params.c))
                extraParams.putStringArrayList("skusToReplace",
                    new ArrayList<>(Arrays.asList(new String[]{params.c})));
              if (!TextUtils.isEmpty(params.d))
                extraParams.putString("oldSkuPurchaseToken", params.d);
              if (!TextUtils.isEmpty(null))
                extraParams.putString("oldSkuPurchaseId", null);
              if (!TextUtils.isEmpty(null))
                extraParams.putString("paymentsSessionData", null);
              if (isBillingProgramAvailable && areSubscriptionsSupported)
                extraParams.putBoolean("enablePendingPurchases", true);

              // These per-SKU lists keep one entry per SKU, even when the entry is empty, so their
              // indexes line up with skuList. Each list is attached only if at least one entry is
              // non-empty.
              ArrayList<String> skuDetailsTokens = new ArrayList<>();
              ArrayList<String> offerIdTokens = new ArrayList<>();
              ArrayList<String> offerIds = new ArrayList<>();
              ArrayList<Integer> offerTypes = new ArrayList<>();
              boolean hasOfferIdTokens = false;
              boolean hasOfferIds = false;
              boolean hasOfferTypes = false;
              for (int i = 0; i < skuList.size(); i++) {
                u.a.a.a.l details = skuList.get(i);
                if (!details.b.optString("skuDetailsToken").isEmpty())
                  skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                String offerIdToken = "";
                try {
                  offerIdToken = new JSONObject(details.a).optString("offer_id_token");
                } catch (JSONException e) {
                  // no offer id token, keep it empty
                }
                String offerId = details.b.optString("offer_id");
                int offerType = details.b.optInt("offer_type");
                offerIdTokens.add(offerIdToken);
                hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                offerIds.add(offerId);
                hasOfferIds |= !TextUtils.isEmpty(offerId);
                offerTypes.add(offerType);
                hasOfferTypes |= offerType != 0;
              }
              if (!skuDetailsTokens.isEmpty())
                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
              // Offer ID tokens need client.q. Without it the flow stops with v_2.h and no intent
              // is requested.
              if (hasOfferIdTokens) {
                if (!client.q) {
                  responseCode = v_2.h;
                  break launch;
                }
                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
              }
              if (hasOfferIds)
                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
              if (hasOfferTypes)
                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
              boolean hasSkuPackageName;
              if (!TextUtils.isEmpty(item.c())) {
                extraParams.putString("skuPackageName", item.c());
                hasSkuPackageName = true;
              } else {
                hasSkuPackageName = false;
              }
              if (!TextUtils.isEmpty(null))
                extraParams.putString("accountName", null);
              if (skuList.size() > 1) {
                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                for (int i = 1; i < skuList.size(); i++)
                  additionalSkus.add(skuList.get(i).a());
                extraParams.putStringArrayList("additionalSkus", additionalSkus);
              }
              // The proxy package comes from the intent that started the activity. If that package
              // is not installed, its version is recorded as "package not found".
              if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                extraParams.putString("proxyPackage", proxyPackage);
                try {
                  extraParams.putString("proxyPackageVersion",
                      client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                  extraParams.putString("proxyPackageVersion", "package not found");
                }
              }
              // The version is picked in this order: 15 when client.r is set and a SKU package
              // name was added, else 9 when client.n is set, else 7 when params.h is set, else 6.
              // Here params.h is false, so without r or n the result is 6.
              int initialApiVersion =
                  client.r && hasSkuPackageName ? 15 : client.n ? 9 : params.h ? 7 : 6;
              callable = new m0(client, initialApiVersion, item, type, params, extraParams);
            } else {
              // Without client.l no extra bundle is built. Replacing an old SKU uses n0, and a
              // plain purchase uses n.
              callable = oldSku != null ? new n0(client, params, item) : new u.a.a.a.n(client, item, type);
            }

            // The same 5000 ms limit bounds both the submitted task and the wait for its result.
            Future future = client.e(callable, 5000L, null);
            try {
              Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
              int code = u.c.a.b.e.d.a.d(buyIntentBundle, "BillingClient");
              String message = u.c.a.b.e.d.a.e(buyIntentBundle, "BillingClient");
              // A non-zero code is passed straight to the listener with its message, and the
              // method returns without reaching the final listener call.
              if (code != 0) {
                u.c.a.b.e.d.a.b("BillingClient", "Unable to buy item, Error response code: " + code);
                u.a.a.a.g result = new u.a.a.a.g();
                result.a = code;
                result.b = message;
                client.d.b.a_5.a(result, null);
                return;
              }
              // The PendingIntent is handed to ProxyBillingActivity under "BUY_INTENT", and the
              // purchase UI is started from that activity.
              Intent intent = new Intent(activity, ProxyBillingActivity.class);
              intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
              activity.startActivity(intent);
            } catch (TimeoutException | CancellationException e) {
              u.c.a.b.e.d.a.b("BillingClient",
                  "Time out while launching billing flow: ; for sku: " + skusText + "; try to reconnect");
              responseCode = v_2.m;
              break launch;
            } catch (Exception e) {
              u.c.a.b.e.d.a.b("BillingClient",
                  "Exception while launching billing flow: ; for sku: " + skusText + "; try to reconnect");
              responseCode = v_2.l;
              break launch;
            }
            u.a.a.a.g okResult = v_2.k;
            return;
          }
          listenr = client.d.b.a_5;
        } else {
          u.c.a.b.e.d.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
          responseCode = v_2.p;
          listenr = client.d.b.a_5;
        }
      }
    } else {
      listenr = client.d.b.a_5;
      responseCode = v_2.l;
    }

    listenr.a(responseCode, null);
  }
}
