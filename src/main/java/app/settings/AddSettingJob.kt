package app.settings

import app.settings.data.InsertSettingCallable
import app.settings.data.SettingDaoImpl
import app.settings.data.SettingEntity
import t.u.b

class AddSettingJob(
    private val viewModel: SettingsViewModel,
    private val setting: SettingEntity,
) {

    /**
     * The cast throws ClassCastException unless the DAO is SettingDaoImpl, whose db b.a needs.
     */
    suspend fun run() {
        (viewModel.repository.setting() as SettingDaoImpl)
            .let { dao -> b.a(dao.db, true, InsertSettingCallable(dao, setting)) }
    }

}
