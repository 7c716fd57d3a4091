/*
 * Turns the rows of a Room query into BillingProduct objects, keeping only sku and originalJson.
 * The query is held on the object, so each call runs it again from the start on the store's
 * database.
 */
package app.purchase.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the AugmentedSkuDetails rows the query selects. It runs again on every change of the
 * table, so the query is kept, not released.
 */
public final class InappQuery implements Callable<List<BillingProduct>> {
    public final EntitlementStoreImpl store;
    public final RoomSQLiteQuery query;

    public InappQuery(EntitlementStoreImpl store, RoomSQLiteQuery query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public List<BillingProduct> call() {
        Cursor cursor = DBUtil.query(this.store.database, this.query, false, null);
        try {
            // The query must return columns named sku and originalJson, or this throws before any
            // row is read.
            int skuColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int jsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
            // The list is sized to the row count, and zero rows give an empty list, not null.
            ArrayList<BillingProduct> products = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                products.add(new BillingProduct(cursor.getString(skuColumn), cursor.getString(jsonColumn)));
            }
            return products;
        } finally {
            cursor.close();
        }
    }
}
