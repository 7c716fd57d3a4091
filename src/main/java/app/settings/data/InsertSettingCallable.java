package app.settings.data;

import java.util.concurrent.Callable;

import w.n;

public class InsertSettingCallable implements Callable {
	public InsertSettingCallable(final SettingDaoImpl dao, final SettingEntity setting) {
		this.dao = dao;
		this.setting = setting;
	}		
	
	@Override
	public Object call() {
		// database.l() runs only if the insert returns normally. database.g() runs on every path,
		// including a thrown insert.
		this.dao.database.c();
		
		try {
			this.dao.insertionAdapter.e(this.setting);
			this.dao.database.l();
			return n.a;
		} finally {
			this.dao.database.g();
		}
	}
	
	public final SettingDaoImpl dao;
	public final SettingEntity setting;
}
