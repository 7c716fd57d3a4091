package app.settings.data;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertSettingCallable implements Callable {
	public InsertSettingCallable(final SettingDaoImpl dao, final SettingEntity setting) {
		this.dao = dao;
		this.setting = setting;
	}		
	
	@Override
	public Object call() {
		// database.setTransactionSuccessful() runs only if the insert returns normally. database.endTransaction() runs on every path,
		// including a thrown insert.
		this.dao.database.beginTransaction();
		
		try {
			this.dao.insertionAdapter.insert(this.setting);
			this.dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			this.dao.database.endTransaction();
		}
	}
	
	public final SettingDaoImpl dao;
	public final SettingEntity setting;
}
