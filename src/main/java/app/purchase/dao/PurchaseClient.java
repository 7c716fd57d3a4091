/*
 * Abstracts inserting and deleting rows of purchase_table, one Purchase per call.
 */
package app.purchase.dao;

import com.android.billingclient.api.Purchase;

/**
 * The purchase_table of LocalBillingDb.
 */
public interface PurchaseClient {
    void insert(Purchase purchase);

    void delete(Purchase purchase);
}
