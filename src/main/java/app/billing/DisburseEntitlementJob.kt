/*
 * Grants what a completed Purchase unlocks, chosen by its first SKU, then deletes that purchase
 * from the local purchase store. Each known branch builds a state with purchased = true, saves it
 * through the repository, and then writes per-SKU flags to the local entitlement store, and the
 * deletion comes last in every branch.
 */
package app.billing

import app.purchase.dao.EntitlementState
import app.purchase.dao.FaceStyleState
import com.android.billingclient.api.Purchase

class DisburseEntitlementJob(
  private val repository: BillingRepository,
  private val purchase: Purchase,
) {
  
  suspend fun run() {
    
    
    
    
    // Only the first SKU is read, and an empty SKU list throws before anything is written.
    purchase.skus[0].let { sku ->
      
      when (sku) {
        
        "unlock_setting" -> {
          
          FaceStyleState(purchased = true)
            .apply {
              
              repository.saveEntitlement(state = this)
              
              // Stores purchased.not(), which is false here, as the flag for this SKU.
              repository.localCache
                .entitlementStore()
                .update(
                  /* sku = */ sku,
                  purchased.not()
                )
              
              repository.localCache
                .purchaseStore()
                .delete(purchase)
              
            }
          
        }
        
        
        
        
        
        /* # Special */
        
        
        "gold_monthly" -> {
          
          EntitlementState(purchased = true)
            .apply {
              
              repository.saveEntitlement(state = this)
              
              repository.localCache
                .entitlementStore()
                .update(
                  /* sku = */ sku,
                  purchased.not(),
                )
              
              /* Every other known SKU gets this entitlement's flag */
              BillingRepository.Skus.all
                .filter { it != purchase.skus[0] }
                .forEach { onehShot ->
                  
                  repository.localCache
                    .entitlementStore()
                    .update(
                      /* sku = */ onehShot,
                      this@apply.purchased,
                    )
                  
                }
              
              // Because the delete runs only after the flag writes, an exception above leaves the
              // purchase stored.
              repository.localCache
                .purchaseStore()
                .delete(purchase)
              
            }
          
        }
        
        else -> {
          
          // Unrecognized SKUs grant nothing, and the purchase is only removed.
          repository.localCache
            .purchaseStore()
            .delete(purchase)
          
        }
        
      } /* Alt */
      
      
    } /* Pur */
    
    
    
    
  } /* End fn */
  
}
