package app.settings

import app.settings.data.DeleteSettingCallable
import app.settings.data.SettingDaoImpl
import app.settings.data.SettingEntity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class DeleteSettingJob(
    private val viewModel: SettingsViewModel,
    private val setting: SettingEntity,
) {

    /**
     * Writes run on the transaction executor; only the read in GetSettingJob uses the query executor.
     */
    suspend fun run() {
        (viewModel.repository.setting() as SettingDaoImpl)
            .let { dao -> withContext(dao.database.transactionExecutor.asCoroutineDispatcher()) { DeleteSettingCallable(dao, setting).call() } }
    }

}
