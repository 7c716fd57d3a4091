package app.settings

import app.settings.data.InsertSettingCallable
import app.settings.data.SettingDaoImpl
import app.settings.data.SettingEntity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class AddSettingJob(
    private val viewModel: SettingsViewModel,
    private val setting: SettingEntity,
) {

    /**
     * The cast throws ClassCastException unless the DAO is SettingDaoImpl, whose database the write needs.
     */
    suspend fun run() {
        (viewModel.repository.setting() as SettingDaoImpl)
            .let { dao -> withContext(dao.database.transactionExecutor.asCoroutineDispatcher()) { InsertSettingCallable(dao, setting).call() } }
    }

}
