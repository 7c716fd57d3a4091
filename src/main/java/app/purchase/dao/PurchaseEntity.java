package app.purchase.dao;

import com.android.billingclient.api.Purchase;

/**
 * A row of purchase_table: a purchase kept until DisburseEntitlementJob has granted it. An id of 0
 * is stored as NULL, so the table picks the next one.
 */
public final class PurchaseEntity {
    public long id;
    public final Purchase data;

    public PurchaseEntity(Purchase data) {
        this.data = data;
    }
}
