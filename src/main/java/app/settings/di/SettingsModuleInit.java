package app.settings.di;

import a0.b.b.h.c;
import a0.b.b.h.d;

import app.faceadd.SettingViewModel;

import w.n;
import w.s.a.l;
import w.s.b.h;
import w.s.b.i;
import w.s.b.j;

public final class SettingsModuleInit extends i implements l {
	public static final SettingsModuleInit INSTANCE = new SettingsModuleInit();
	
	public SettingsModuleInit() {
		super(1);
	}
	
	/**
	 * Registers the SettingViewModel definition in the module's root scope. It returns n.a as its
	 * only result.
	 */
	@Override public Object h(Object receiver) {
		a0.b.b.l.a module = (a0.b.b.l.a) receiver;
		if (module == null) {
			h.f("$receiver");
			throw null;
		}

		SettingModelDefinition definition = SettingModelDefinition.INSTANCE;
		a0.b.b.p.b rootScope = module.a;
		d options = module.a(false, false);
		w.p.d secondaryTypes = w.p.d.a_5;
		// register the view model as a factory definition
		a0.b.b.p.b.a(rootScope, new a0.b.b.h.a<>(rootScope, j.a(SettingViewModel.class), null, definition, c.Factory, secondaryTypes, options, null, null, 384), false, 2);

		return n.a;
	}
	
}
