/*
 * Declares no methods; SettingDaoImpl implements it and SettingsRepository holds it.
 */
package app.settings.data;

public interface SettingDao {

}
