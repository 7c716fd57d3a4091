/*
 * Starts Koin once per process with settingsModule, before any activity or fragment can resolve
 * from it.
 */
package com.dallaren.creatorphotowatch

import android.app.Application
import app.settings.di.SettingsModuleKt
import org.koin.core.context.startKoin

class PhotoWatchApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(SettingsModuleKt.settingsModule)
        }
    }
}
