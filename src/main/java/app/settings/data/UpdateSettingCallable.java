/*
 * Runs one update of a settings row, chosen by id, inside a transaction, and returns Unit for a
 * caller that runs it as a Callable.
 */
package app.settings.data;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateSettingCallable implements Callable {
	public UpdateSettingCallable(final SettingDaoImpl dao, final SettingEntity setting) {
		this.dao = dao;
		this.setting = setting;
	}		
	
	@Override
	public Object call() {
		// A failed update skips database.setTransactionSuccessful() but still reaches database.endTransaction() through finally.
		this.dao.database.beginTransaction();
		
		try {
			// Matches on the entity's id, so an id that no row has changes nothing and throws
			// nothing.
			this.dao.updateAdapter.handle(this.setting);
			this.dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			this.dao.database.endTransaction();
		}
	}
	
	public final SettingDaoImpl dao;
	public final SettingEntity setting;
}
