package app.settings

import app.settings.data.DeleteSettingCallable
import app.settings.data.SettingDaoImpl
import app.settings.data.SettingEntity
import t.u.b

class DeleteSettingJob(
    private val viewModel: SettingsViewModel,
    private val setting: SettingEntity,
) {

    /**
     * Writes pass true to b.a; only the read in GetSettingJob passes false.
     */
    suspend fun run() {
        (viewModel.repository.setting() as SettingDaoImpl)
            .let { dao -> b.a(dao.db, true, DeleteSettingCallable(dao, setting)) }
    }

}
