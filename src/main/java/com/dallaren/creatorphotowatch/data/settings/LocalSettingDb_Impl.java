/*
 * Room implementation of LocalSettingDb for one table, settings, with an autoincrement id and two
 * non-null text columns, image and setting. createOpenHelper wraps a schema-version-1
 * RoomOpenHelper delegate in the configured SQLite helper. The delegate creates, drops, validates
 * and opens the table and forwards lifecycle events to each registered RoomDatabase.Callback.
 * clearAllTables empties the table in one transaction, and createInvalidationTracker watches
 * settings for changes.
 */
package com.dallaren.creatorphotowatch.data.settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.settings.data.SettingDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class LocalSettingDb_Impl extends LocalSettingDb {
  public volatile SettingDao settingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated call harmless. The master table row stores the identity
        // hash, which RoomOpenHelper compares with the hash passed below on later opens to detect
        // a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT NOT NULL, `setting` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '643f981323f82e18624cf528f2d3bf48')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback gets onDestructiveMigration with the same
        // database.
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        if (LocalSettingDb_Impl.this.mCallbacks != null) {
          int _size = LocalSettingDb_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)LocalSettingDb_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }

      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LocalSettingDb_Impl.this.mCallbacks != null) {
          int _size = LocalSettingDb_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)LocalSettingDb_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }

      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up before the registered
        // callbacks run, so those callbacks see a ready database.
        LocalSettingDb_Impl.this.mDatabase = _db;
        LocalSettingDb_Impl.this.internalInitInvalidationTracker(_db);
        if (LocalSettingDb_Impl.this.mCallbacks != null) {
          int _size = LocalSettingDb_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)LocalSettingDb_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }

      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers once a migration has finished.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(3);
        // In the expected schema, id is primary key position 1, every column is non-null with no
        // default, and the table has no foreign keys or indices.
        _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSettings.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsSettings.put("setting", new TableInfo.Column("setting", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        TableInfo _existingSettings = TableInfo.read(_db, "settings");
        // Any difference between the expected table and the one read from disk fails validation,
        // with a message holding both descriptions.
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(com.dallaren.creatorphotowatch.data.settings.local.Settings).\n Expected:\n" + _infoSettings + "\n Found:\n" + _existingSettings);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "643f981323f82e18624cf528f2d3bf48", "eba5c82e49022b811ae01d4647ba0a56");
    // The configuration's factory builds the real helper around the callback, using the configured
    // context and database name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects main-thread calls. The delete runs in a transaction, so if it
    // throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the change
    // back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `settings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only settings is tracked for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "settings");
  }
}
