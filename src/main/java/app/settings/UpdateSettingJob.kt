/*
 * Writes a changed SettingEntity through UpdateSettingCallable on the Room database's transaction
 * executor, so run suspends until the update finishes, and the cast throws unless the DAO is
 * SettingDaoImpl.
 */
package app.settings

import app.settings.data.SettingDaoImpl
import app.settings.data.SettingEntity
import app.settings.data.UpdateSettingCallable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateSettingJob(
    private val viewModel: SettingsViewModel,
    private val setting: SettingEntity,
) {

    suspend fun run() {
        (viewModel.repository.setting() as SettingDaoImpl)
            .let { dao -> withContext(dao.database.transactionExecutor.asCoroutineDispatcher()) { UpdateSettingCallable(dao, setting).call() } }
    }

}
