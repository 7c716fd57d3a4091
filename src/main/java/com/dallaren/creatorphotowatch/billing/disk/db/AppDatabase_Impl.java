/*
 * Builds the SQLite store behind one `subscriptions` table. c() builds an r_2 callback that
 * creates, drops and checks that table, then returns a g1.b_2 made from the configuration's
 * context and name. b() gives o the table name. subscriptionDao() lazily creates one
 * SubscriptionDaoImpl per database object, which all later calls share.
 */
package com.dallaren.creatorphotowatch.billing.disk.db;

import android.content.Context;

import b1.h;
import b1.o;
import b1.q_2;
import b1.r_2;

import d1.d;

import dao.SubscriptionDao;
import dao.SubscriptionDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked creation in subscriptionDao() publishes a fully built DAO
   * to other threads.
   */
  public volatile SubscriptionDaoImpl _subscriptionDao;

  @Override
  public f1.b_2 c(final h configuration) {
    final r_2 _openCallback = new r_2(configuration, new r_2.a_2(6) {
      @Override
      public void a(final g1.a_2 _db) {
        // Fourteen columns, with an autoincrement primary key. Flags and millisecond values are
        // INTEGER NOT NULL, while the three TEXT columns may be null.
        _db.t("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionStatusJson` TEXT, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `product` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `autoResumeTimeMillis` INTEGER NOT NULL)");
        _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal is the same as the first hash string passed to r_2 below, so a schema
        // change has to keep the two in step.
        _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b1d324adcd63270368dd9d3c2e08211')");
      }

      @Override
      public void b(final g1.a_2 _db) {
        // The loop below only calls getClass() on each registered entry, so no callback method
        // runs; the same holds in c() and d().
        _db.t("DROP TABLE IF EXISTS `subscriptions`");
        final List<q_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (final q_2.b_2 _callback : AppDatabase_Impl.this.g) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void c() {
        final List<q_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (final q_2.b_2 _callback : AppDatabase_Impl.this.g) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void d(final g1.a_2 _db) {
        // The opened handle is stored in field a before i(_db) runs and before the callback list
        // is walked.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.i(_db);
        final List<q_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (final q_2.b_2 _callback : AppDatabase_Impl.this.g) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(final g1.a_2 _db) {
        d1.c_2.a(_db);
      }

      @Override
      public r_2.b_2 g(final g1.a_2 _db) {
        // The expected layout must mirror the CREATE TABLE statement column by column. Every NOT
        // NULL column is marked true, and only primaryKey carries 1 in the fourth slot. Adding a
        // column to the SQL without an entry here makes validation fail.
        final HashMap<String, d.a_2> _columnsSubscriptions = new HashMap<String, d.a_2>(14);
        _columnsSubscriptions.put("primaryKey", new d.a_2("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSubscriptions.put("subscriptionStatusJson", new d.a_2("subscriptionStatusJson", "TEXT", false, 0, null, 1));
        _columnsSubscriptions.put("subAlreadyOwned", new d.a_2("subAlreadyOwned", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isLocalPurchase", new d.a_2("isLocalPurchase", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("product", new d.a_2("product", "TEXT", false, 0, null, 1));
        _columnsSubscriptions.put("purchaseToken", new d.a_2("purchaseToken", "TEXT", false, 0, null, 1));
        _columnsSubscriptions.put("isEntitlementActive", new d.a_2("isEntitlementActive", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("willRenew", new d.a_2("willRenew", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("activeUntilMillisec", new d.a_2("activeUntilMillisec", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isGracePeriod", new d.a_2("isGracePeriod", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isAccountHold", new d.a_2("isAccountHold", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isPaused", new d.a_2("isPaused", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isAcknowledged", new d.a_2("isAcknowledged", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("autoResumeTimeMillis", new d.a_2("autoResumeTimeMillis", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSubscriptions = new HashSet(0);
        final HashSet _indicesSubscriptions = new HashSet(0);
        final d _infoSubscriptions = new d("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        // The table's actual layout is read back from the open database and compared with the
        // expected one as whole objects.
        final d _existingSubscriptions = d.a(_db, "subscriptions");
        // On any difference the result carries false and a message that prints both layouts one
        // after the other, which makes the differing column easy to spot.
        if (!_infoSubscriptions.equals(_existingSubscriptions)) {
          return new r_2.b_2(false, "subscriptions(com.dallaren.creatorphotowatch.billing.SubscriptionStatus).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions);
        }
        return new r_2.b_2(true, null);
      }
    }, "1b1d324adcd63270368dd9d3c2e08211", "66d6305e51aa3e2181b350691918f5a5");
    final Context context = configuration.b;
    final String name = configuration.c;
    // A null context stops creation here, before the helper is built; a null name is not checked.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    ((g1.c_2)configuration.a).getClass();
    return new g1.b_2(context, name, _openCallback, false);
  }

  @Override
  public o b() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so only the one table name is passed on.
    return new o(this, _shadowTablesMap, _viewTables, "subscriptions");
  }

  @Override
  public List<c1.b_2> d() {
    return Arrays.asList(new c1.b_2[0]);
  }

  @Override
  public Set<Class<? extends c1.a_2>> e() {
    return new HashSet<Class<? extends c1.a_2>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> f() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SubscriptionDao is registered with an empty list of converter classes.
    _typeConvertersMap.put(SubscriptionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    // This fast path skips the lock once the DAO exists. The second check under the lock means two
    // threads racing here still end up with the same instance.
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDaoImpl(this);
        }
        return _subscriptionDao;
      }
    }
  }
}
