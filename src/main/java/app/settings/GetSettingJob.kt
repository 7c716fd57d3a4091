package app.settings

import app.settings.data.QuerySettingsCallable
import app.settings.data.SettingDaoImpl
import t.u.b
import t.u.m

class GetSettingJob(
    private val viewModel: SettingsViewModel
) {

    /**
     * This reads every settings row and hands the result to viewModel.settings through h.
     */
    suspend fun run() {
        (viewModel.repository.setting() as SettingDaoImpl)
            .let { dao -> b.a(dao.db, false, QuerySettingsCallable(dao, m.j("SELECT * FROM settings", 0))) }
            .let(viewModel.settings::h)
    }

}
