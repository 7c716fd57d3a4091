package app.purchase.dao;

/**
 * A row of AugmentedSkuDetails: a product the Play Store offers, with the SkuDetails JSON the
 * purchase flow is started from.
 */
public final class BillingProduct {
    public final String sku;
    public final String originalJson;

    public BillingProduct(String sku, String originalJson) {
        this.sku = sku;
        this.originalJson = originalJson;
    }
}
