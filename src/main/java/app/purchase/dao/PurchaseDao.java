/*
 * Stores purchases in purchase_table as the bar-joined text that PurchaseConverter produces.
 * insert writes one row inside a transaction. delete removes every row whose stored text equals
 * the serialized purchase, so it matches only when both the JSON and the signature are identical.
 */
package app.purchase.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseDao implements PurchaseClient {
    public final PurchaseConverter converter = new PurchaseConverter();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PurchaseEntity> insertionAdapter;
    /**
     * This prepared statement is shared, so each use must acquire it and release it once done.
     */
    public final SharedSQLiteStatement deleteStatement;

    public PurchaseDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                PurchaseEntity entity = (PurchaseEntity) item;
                long id = entity.id;
                // With nullif(?, 0), an id of 0 is written as NULL rather than 0.
                statement.bindLong(1, id);
                String data = PurchaseDao.this.converter.serialize(entity.data);
                if (data == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, data);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw and undo this statement, not replace
                // the existing row.
                return "INSERT OR ABORT INTO `purchase_table` (`id`,`data`) VALUES (nullif(?, 0),?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM purchase_table WHERE data = ?";
            }
        };
    }

    public void insert(Purchase purchase) {
        // Room throws here if the thread is inside a suspending transaction, where this blocking
        // call must not run.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(new PurchaseEntity(purchase));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(Purchase purchase) {
        database.assertNotSuspendingTransaction();
        // Binds the serialized text into the shared statement acquired here; it is released on
        // both the success path and the failure path.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        String data = converter.serialize(purchase);
        if (data == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, data);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            this.deleteStatement.release(statement);
            throw e;
        }
        database.endTransaction();
        // hand the shared statement back for reuse
        this.deleteStatement.release(statement);
    }
}
