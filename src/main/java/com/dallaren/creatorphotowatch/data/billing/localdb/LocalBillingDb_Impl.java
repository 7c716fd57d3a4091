/*
 * Supplies LocalBillingDb's schema and lifecycle to Room. The open helper creates the three tables
 * and the master row on first open; it drops them for a destructive migration and, on every open,
 * stores the database and starts the invalidation tracker. The tracker's table list is what lets
 * the LiveData queries of the stores refresh. Each store is created lazily, once per database
 * object, and reused.
 */
package com.dallaren.creatorphotowatch.data.billing.localdb;

import java.util.HashMap;
import java.util.Set;

import app.purchase.dao.EntitlementStoreImpl;
import app.purchase.dao.PurchaseClient;
import app.purchase.dao.PurchaseDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class LocalBillingDb_Impl extends LocalBillingDb {
  /**
   * These fields are volatile, so a store published inside the synchronized block is seen fully
   * built by threads that skip the lock.
   */
  public volatile PurchaseDao _purchaseStore;
  public volatile EntitlementStoreImpl _entitlementStore;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The hash written into room_master_table must equal the one passed after
    // this delegate, or Room rejects the database on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT assigns a new id whenever the row's id is NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT)");
        // canPurchase is NOT NULL, which is why the product insert in EntitlementStoreImpl falls
        // back to 1 for a new sku.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`sku` TEXT PRIMARY KEY NOT NULL, `type` TEXT, `originalJson` TEXT, `canPurchase` INTEGER NOT NULL)");
        // There is no AUTOINCREMENT here: entitlement rows use fixed ids, 1 for unlock_setting and
        // 2 by default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `entitlements` (`id` INTEGER PRIMARY KEY NOT NULL, `purchased` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // With the fixed id 42 and OR REPLACE, the master table only ever holds one hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c718b3e2d55d9bf66bd984923d5d0ea')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs when the schema cannot be migrated. LocalBillingDb allows it with
        // fallbackToDestructiveMigration, so all stored purchases, products and entitlements are
        // lost.
        _db.execSQL("DROP TABLE IF EXISTS `purchase_table`");
        _db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `entitlements`");
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : LocalBillingDb_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : LocalBillingDb_Impl.this.mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts, because the tracker works on this open
        // database.
        LocalBillingDb_Impl.this.mDatabase = _db;
        LocalBillingDb_Impl.this.internalInitInvalidationTracker(_db);
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : LocalBillingDb_Impl.this.mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }
    }, "3c718b3e2d55d9bf66bd984923d5d0ea", "3c718b3e2d55d9bf66bd984923d5d0ea");
    // The database file takes the name from the configuration, which LocalBillingDb's builder sets
    // to purchase_db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only the tables named here trigger invalidation, so faceStyle's LiveData refreshes only
    // because entitlements is in this list.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "purchase_table", "AugmentedSkuDetails", "entitlements");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All three deletes share one transaction, so they take effect together or not at all.
      // room_master_table is kept, so the schema hash stays valid.
      _db.execSQL("DELETE FROM `purchase_table`");
      _db.execSQL("DELETE FROM `AugmentedSkuDetails`");
      _db.execSQL("DELETE FROM `entitlements`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PurchaseClient purchaseStore() {
    // Double-checked locking on this database creates at most one store per database object.
    if (_purchaseStore == null) {
      synchronized (this) {
        if (_purchaseStore == null) {
          _purchaseStore = new PurchaseDao(this);
        }
      }
    }
    return _purchaseStore;
  }

  @Override
  public EntitlementStoreImpl entitlementStore() {
    if (_entitlementStore == null) {
      synchronized (this) {
        if (_entitlementStore == null) {
          _entitlementStore = new EntitlementStoreImpl(this);
        }
      }
    }
    return _entitlementStore;
  }
}
