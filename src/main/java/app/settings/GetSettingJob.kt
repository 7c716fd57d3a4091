package app.settings

import app.settings.data.QuerySettingsCallable
import app.settings.data.SettingDaoImpl
import androidx.room.RoomSQLiteQuery
import app.settings.data.SettingEntity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSettingJob(
    private val viewModel: SettingsViewModel
) {

    /**
     * This reads every settings row and hands the result to viewModel.settings through setValue, back on the scope's main dispatcher.
     */
    suspend fun run() {
        (viewModel.repository.setting() as SettingDaoImpl)
            .let { dao -> withContext(dao.database.queryExecutor.asCoroutineDispatcher()) { QuerySettingsCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM settings", 0)).call() } }
            .let { it as List<SettingEntity> }
            .let(viewModel.settings::setValue)
    }

}
