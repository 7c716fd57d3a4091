/*
 * Builds the settings Koin module once, when this class is first loaded, by running
 * SettingsModuleInit on a new module with both flags off.
 */
package app.settings.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class SettingsModuleKt {

	public static final Module settingsModule;
	
	static {
		settingsModule = ModuleKt.module(false, false, SettingsModuleInit.INSTANCE);
	}

}
