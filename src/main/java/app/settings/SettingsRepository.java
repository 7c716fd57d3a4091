/*
 * Holds the single SettingDao that callers reach through setting(); SettingsViewModel creates the
 * one shared instance under a lock on the companion.
 */
package app.settings;

import app.settings.data.SettingDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsRepository {

    /**
     * Volatile, so a repository published by one thread is seen fully built by every other thread.
     */
    public static volatile SettingsRepository instance;
    public final SettingDao repository;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker e) {
        }
    }

    public SettingsRepository(SettingDao settingDao, DefaultConstructorMarker e) {
        this.repository = settingDao;
    }

    public final SettingDao setting() {
        return this.repository;
    }

}
