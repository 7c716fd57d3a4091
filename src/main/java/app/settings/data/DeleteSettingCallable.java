package app.settings.data;

import java.util.concurrent.Callable;

import w.n;

public class DeleteSettingCallable implements Callable {
	public DeleteSettingCallable(final SettingDaoImpl dao, final SettingEntity setting) {
		this.dao = dao;
		this.setting = setting;
	}		
	
	@Override
	public Object call() {
		// database.l() is reached only after the delete returns. The finally block guarantees
		// database.g() even when it throws.
		this.dao.database.c();
		
		try {
			this.dao.deletionAdapter.e(this.setting);
			this.dao.database.l();
			return n.a;
		} finally {
			this.dao.database.g();
		}
	}
	
	public final SettingDaoImpl dao;
	public final SettingEntity setting;
}
