package app.settings

import app.settings.data.SettingDaoImpl
import app.settings.data.SettingEntity
import app.settings.data.UpdateSettingCallable
import t.u.b

class UpdateSettingJob(
    private val viewModel: SettingsViewModel,
    private val setting: SettingEntity,
) {

    /**
     * This requires SettingDaoImpl; any other DAO implementation makes the cast throw
     * ClassCastException.
     */
    suspend fun run() {
        (viewModel.repository.setting() as SettingDaoImpl)
            .let { dao -> b.a(dao.db, true, UpdateSettingCallable(dao, setting)) }
    }

}
