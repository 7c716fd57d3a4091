package app.purchase.dao

/**
 * The "unlock_setting" entitlement (row 1): when purchased, the editor sends the full face.
 */
class FaceStyleState(purchased: Boolean) : EntitlementState(purchased, id = 1)
