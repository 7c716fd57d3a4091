package app.settings.data;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteSettingCallable implements Callable {
	public DeleteSettingCallable(final SettingDaoImpl dao, final SettingEntity setting) {
		this.dao = dao;
		this.setting = setting;
	}		
	
	@Override
	public Object call() {
		// database.setTransactionSuccessful() is reached only after the delete returns. The finally block guarantees
		// database.endTransaction() even when it throws.
		this.dao.database.beginTransaction();
		
		try {
			this.dao.deletionAdapter.handle(this.setting);
			this.dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			this.dao.database.endTransaction();
		}
	}
	
	public final SettingDaoImpl dao;
	public final SettingEntity setting;
}
