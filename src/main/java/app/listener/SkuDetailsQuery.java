/*
 * Builds, on each invoke, a Room LiveData over the AugmentedSkuDetails table of the repository's
 * local billing database. Kind 1 selects rows whose type is 'subs', kind 0 rows whose type is
 * 'inapp', and any other kind throws NullPointerException. Both branches first open the database
 * if the repository holds none yet, then hand the query to an InappQuery that the LiveData runs.
 */
package app.listener;

import com.dallaren.creatorphotowatch.data.billing.localdb.LocalBillingDb;

import app.billing.BillingRepository;
import app.purchase.dao.EntitlementStoreImpl;
import app.purchase.dao.InappQuery;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkuDetailsQuery extends Lambda<Object> implements Function0<Object> {
  public final int kind;
  public final Object receiver;

  public SkuDetailsQuery(int kind, Object receiver) {
    super(0);
    this.kind = kind;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    if (kind != 0) {
      if(kind != 1) throw null;

      // The cache is filled here so that getLocalCache, read next, finds a database.
      boolean isInitialized = ((BillingRepository) this.receiver).localCache != null;
      if(!isInitialized) {
        BillingRepository repository = (BillingRepository) this.receiver;
        repository.localCache = LocalBillingDb.Companion.getInstance(repository.context);
      }
      EntitlementStoreImpl store =
          (EntitlementStoreImpl) ((BillingRepository) this.receiver).getLocalCache().entitlementStore();
      if (store == null)
        throw null;
      RoomSQLiteQuery sqLiteQuery =
          RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE type = 'subs'", 0);

      // Room reruns the query whenever AugmentedSkuDetails is invalidated; false means the query
      // does not run inside a transaction.
      return store.database.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false,
          new InappQuery(store, sqLiteQuery));
    }

    // Kind 0 repeats the same steps, differing only in selecting 'inapp' rows.
    boolean isInitialized = ((BillingRepository) this.receiver).localCache != null;
    if(!isInitialized) {
      BillingRepository repository = (BillingRepository) this.receiver;
      repository.localCache = LocalBillingDb.Companion.getInstance(repository.context);
    }
    EntitlementStoreImpl store =
        (EntitlementStoreImpl) ((BillingRepository) this.receiver).getLocalCache().entitlementStore();
    if(store == null) throw null;
    RoomSQLiteQuery sqLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'", 0);

    return store.database.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false,
        new InappQuery(store, sqLiteQuery));
  }
}
