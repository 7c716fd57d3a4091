package com.dallaren.creatorphotowatch.data.billing.localdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.purchase.dao.EntitlementStoreImpl;
import app.purchase.dao.PurchaseClient;

/**
 * Room database of the billing data: the purchases not yet granted, the products and the
 * entitlements. LocalBillingDb_Impl supplies the schema and the open helper.
 */
public abstract class LocalBillingDb extends RoomDatabase {
  /**
   * Volatile, so a value written by one thread is seen by the others.
   */
  public static volatile LocalBillingDb instance;

  public abstract PurchaseClient purchaseStore();

  public abstract EntitlementStoreImpl entitlementStore();

  public static final class Companion {
    public static LocalBillingDb getInstance(Context context) {
      LocalBillingDb db = instance;
      if (db == null) {
        synchronized (Companion.class) {
          db = instance;
          if (db == null) {
            db = instance = Room.databaseBuilder(context.getApplicationContext(), LocalBillingDb.class, "purchase_db")
                .fallbackToDestructiveMigration()
                .build();
          }
        }
      }
      return db;
    }
  }
}
