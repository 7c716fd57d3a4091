/*
 * Runs a prepared Room query and turns each cursor row into a SettingEntity, returning an
 * ArrayList in cursor order, and an empty list when no rows match. Each instance can run only
 * once, because call releases the query.
 */
package app.settings.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class QuerySettingsCallable implements Callable {
	public QuerySettingsCallable(final SettingDaoImpl dao, final RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}		
	
	@Override
	public Object call() {
		// Passing false asks DBUtil not to copy the cursor, and null gives no cancellation signal.
		Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
		
		ArrayList result;
		try {
			// Throws IllegalArgumentException when the query result lacks one of these columns.
			int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
			int settingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "setting");
			ArrayList entities = new ArrayList<>(cursor.getCount());
			
			while(cursor.moveToNext()) {
				String image = cursor.getString(imageColumn);
				String setting = cursor.getString(settingColumn);
				SettingEntity entity = new SettingEntity(image, setting);
				// The constructor takes only image and setting, so the row id is assigned
				// afterwards.
				entity.id = cursor.getInt(idColumn);
				entities.add(entity);
			}
			
			result = entities;
		} finally {
			// Closing the cursor and releasing the query run even when reading throws, so the
			// query must not be used again.
			cursor.close();
			this.query.release();
		}
		
		return result;
	}
	
	public final SettingDaoImpl dao;
	public final RoomSQLiteQuery query;
}
