/*
 * Writes and reads the billing tables through Room. Each insert or update runs in its own
 * transaction, and the finally blocks end it even when the statement throws. The two insertion
 * adapters and the update statement are built once in the constructor and reused by every call.
 * faceStyle returns LiveData that runs its query again whenever the entitlements table is
 * invalidated, so an insert(EntitlementState) for row 1 reaches its observers with no further
 * call.
 */
package app.purchase.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * The entitlements table and the AugmentedSkuDetails rows (the products and whether each may
 * still be bought) of LocalBillingDb.
 */
public final class EntitlementStoreImpl {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EntitlementState> entitlementAdapter;
    public final EntityInsertionAdapter<SkuDetails> detailsAdapter;
    public final SharedSQLiteStatement updateStatement;

    public EntitlementStoreImpl(RoomDatabase database) {
        this.database = database;
        // The id is the primary key, so with OR REPLACE a second insert for id 1 overwrites the
        // row rather than adding another.
        this.entitlementAdapter = new EntityInsertionAdapter<EntitlementState>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, EntitlementState state) {
                statement.bindLong(1, state.id);
                // SQLite has no boolean type, so purchased is stored as 1 or 0.
                statement.bindLong(2, state.purchased ? 1 : 0);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `entitlements` (`id`,`purchased`) VALUES (?,?)";
            }
        };
        this.detailsAdapter = new EntityInsertionAdapter<SkuDetails>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SkuDetails details) {
                statement.bindString(1, details.getSku());
                statement.bindString(2, details.getType());
                statement.bindString(3, details.getOriginalJson());
                // The fourth placeholder feeds the COALESCE subquery. If unlock_setting already
                // has canPurchase 0, the subquery gives 0 and the replaced row keeps 0. For a sku
                // with no row, the subquery gives NULL and COALESCE stores 1.
                statement.bindString(4, details.getSku());
            }

            @Override
            public String createQuery() {
                // A product seen again keeps its canPurchase; a new one may be bought.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`sku`,`type`,`originalJson`,`canPurchase`) VALUES (?,?,?,"
                        + "COALESCE((SELECT `canPurchase` FROM `AugmentedSkuDetails` WHERE `sku` = ?), 1))";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE `AugmentedSkuDetails` SET `canPurchase` = ? WHERE `sku` = ?";
            }
        };
    }

    public void insert(EntitlementState state) {
        // Room rejects a blocking transaction while a suspending one is open on this thread. The
        // two inserts below follow the same pattern.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            entitlementAdapter.insert(state);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insert(SkuDetails details) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            detailsAdapter.insert(details);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * A sku with no row updates zero rows and inserts nothing.
     */
    public void update(String sku, boolean canPurchase) {
        database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction starts and released in finally, so
        // the next call can reuse it.
        SupportSQLiteStatement statement = updateStatement.acquire();
        statement.bindLong(1, canPurchase ? 1 : 0);
        statement.bindString(2, sku);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatement.release(statement);
        }
    }

    /** The "unlock_setting" entitlement (row 1), or null while there is none. */
    public LiveData<FaceStyleState> faceStyle() {
        // The query takes no arguments and is acquired once. Every rerun of the callable reuses
        // it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `purchased` FROM `entitlements` WHERE `id` = 1", 0);
        // The false flag runs the callable outside a transaction, each time the entitlements table
        // changes.
        return database.getInvalidationTracker().createLiveData(new String[]{"entitlements"}, false,
                new Callable<FaceStyleState>() {
                    @Override
                    public FaceStyleState call() {
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            // With no row yet, the LiveData holds null, not a
                            // FaceStyleState(false); any nonzero value counts as purchased.
                            return cursor.moveToFirst() ? new FaceStyleState(cursor.getInt(0) != 0) : null;
                        } finally {
                            cursor.close();
                        }
                    }
                });
    }
}
