package app.settings.di;

import u.c.a.b.b.l.d;

public final class SettingsModuleKt {

	public static final a0.b.b.l.a settingsModule;
	
	static {
		// Built once in the static initializer, from SettingsModuleInit.INSTANCE.
		settingsModule = d.z0(false, false, SettingsModuleInit.INSTANCE, 3);
	}

}
