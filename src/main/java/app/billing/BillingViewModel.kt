package app.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The editor's billing state: [isPremium] (the "unlock_setting" entitlement) and [items] (the
 * products to buy).
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val repository = BillingRepository.getInstance(application).apply { startDataSourceConnections() }
    val isPremium = repository.faceStyleLiveData
    val items = repository.inappSkuDetailsLiveData

    override fun onCleared() = repository.endDataSourceConnections()
}
