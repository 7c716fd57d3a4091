package app.purchase.dao

/**
 * An entitlement kept in the entitlements table of LocalBillingDb, one row per [id]; the
 * "gold_monthly" subscription is row 2.
 */
open class EntitlementState(@JvmField val purchased: Boolean, @JvmField val id: Int = 2)
