package app.settings.data;

import java.util.concurrent.Callable;

import w.n;

public class UpdateSettingCallable implements Callable {
	public UpdateSettingCallable(final SettingDaoImpl dao, final SettingEntity setting) {
		this.dao = dao;
		this.setting = setting;
	}		
	
	@Override
	public Object call() {
		// A failed update skips database.l() but still reaches database.g() through finally.
		this.dao.database.c();
		
		try {
			this.dao.updateAdapter.e(this.setting);
			this.dao.database.l();
			return n.a;
		} finally {
			this.dao.database.g();
		}
	}
	
	public final SettingDaoImpl dao;
	public final SettingEntity setting;
}
