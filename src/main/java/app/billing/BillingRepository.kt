/*
 * Drives the Play billing flow in a fixed order: startDataSourceConnections must run first,
 * because both lateinit fields are set there and every other method reads them. When setup reports
 * OK, onBillingSetupFinished asks for the products of each SKU type and for the purchases already
 * owned. Replies arrive through onSkuDetailsResponse, the purchases-query lambda and
 * onPurchasesUpdated. Product and purchase replies are written inside coroutines on scope, so
 * their Room work runs on the IO dispatcher. Both LiveData values read the same LocalBillingDb, so
 * they change as those writes land.
 */
package app.billing

import android.app.Application
import app.purchase.dao.BillingProduct
import app.purchase.dao.EntitlementState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.dallaren.creatorphotowatch.data.billing.localdb.LocalBillingDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import app.listener.SkuDetailsQuery

/**
 * Connects the Play Store's billing client and keeps what it reports in [LocalBillingDb]: the
 * products, and each purchase until [DisburseEntitlementJob] has granted it. Without the Play
 * Store nothing is reported, so the user stays unpaid.
 */
class BillingRepository private constructor(@JvmField val context: Application) :
    PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {

    /**
     * Reading either lateinit field before startDataSourceConnections throws
     * UninitializedPropertyAccessException; refreshSkuDetails and endDataSourceConnections both
     * rely on it.
     */
    lateinit var playStoreBillingClient: BillingClient
    lateinit var localCache: LocalBillingDb
    /**
     * Launches here run on Dispatchers.IO, which keeps the Room transactions of the store calls
     * off the main thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    /** The "unlock_setting" entitlement. */
    val faceStyleLiveData by lazy { localCache.entitlementStore().faceStyle() }

    /** The in-app products (SkuDetailsQuery kind 0). */
    @Suppress("UNCHECKED_CAST")
    val inappSkuDetailsLiveData by lazy { SkuDetailsQuery(0, this).invoke() as LiveData<List<BillingProduct>> }

    /**
     * The cache is set before the client is built and connected, because the client's callbacks
     * write into localCache.
     */
    fun startDataSourceConnections() {
        localCache = LocalBillingDb.Companion.getInstance(context)
        playStoreBillingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
        // The outcome comes back through onBillingSetupFinished or onBillingServiceDisconnected on
        // this object.
        playStoreBillingClient.startConnection(this)
    }

    fun endDataSourceConnections() = playStoreBillingClient.endConnection()

    /** Asks the Play Store for the products; a closed connection is opened first, which asks when set up. */
    fun refreshSkuDetails() {
        // When the client is not ready, this only connects. The products are asked for later, when
        // onBillingSetupFinished sees OK and calls this method again.
        if (!playStoreBillingClient.isReady) return playStoreBillingClient.startConnection(this)
        // There is one async query per type, INAPP with unlock_setting and SUBS with gold_monthly,
        // and each answer reaches onSkuDetailsResponse on its own.
        Skus.byType.forEach { (type, skus) ->
            playStoreBillingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build(), this)
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Any setup code other than OK leaves the products and purchases unqueried.
        if (result.responseCode != BillingResponseCode.OK) return
        refreshSkuDetails()
        // Already-owned purchases of both types go through the same processPurchases path as new
        // ones.
        Skus.byType.keys.forEach { type ->
            playStoreBillingClient.queryPurchasesAsync(type) { queried, purchases ->
                if (queried.responseCode == BillingResponseCode.OK) processPurchases(purchases)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // refreshSkuDetails connects again
    }

    /**
     * A non-OK result or a null list writes nothing. Each SkuDetails is inserted in its own
     * transaction.
     */
    override fun onSkuDetailsResponse(result: BillingResult, details: MutableList<SkuDetails>?) {
        if (result.responseCode == BillingResponseCode.OK && details != null)
            scope.launch { details.forEach { localCache.entitlementStore().insert(it) } }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingResponseCode.OK && purchases != null) processPurchases(purchases)
    }

    /** Keeps each completed purchase and grants it; pending ones wait. */
    private fun processPurchases(purchases: List<Purchase>) = scope.launch {
        // Only the PURCHASED state passes, so a pending purchase is neither stored nor granted
        // here.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            localCache.purchaseStore().insert(purchase)
            // The job runs after that purchase's insert, one purchase at a time inside the same
            // coroutine.
            DisburseEntitlementJob(this@BillingRepository, purchase).run()
        }
    }

    /**
     * This runs on the caller's thread and opens a Room transaction, so call it from a background
     * thread.
     */
    fun saveEntitlement(state: EntitlementState) = localCache.entitlementStore().insert(state)

    object Skus {
        // mapOf keeps insertion order, so INAPP is queried before SUBS.
        val byType = mapOf(BillingClient.SkuType.INAPP to listOf("unlock_setting"), BillingClient.SkuType.SUBS to listOf("gold_monthly"))
        // This gives ["unlock_setting", "gold_monthly"].
        val all = byType.values.flatten()
    }

    companion object {
        /** The single instance, made by [getInstance]. */
        @Volatile @JvmField var instance: BillingRepository? = null

        /**
         * Double-checked locking on the volatile field means only the first caller's Application
         * builds the instance, and later arguments are ignored.
         */
        fun getInstance(application: Application): BillingRepository =
            instance ?: synchronized(this) { instance ?: BillingRepository(application).also { instance = it } }
    }
}
