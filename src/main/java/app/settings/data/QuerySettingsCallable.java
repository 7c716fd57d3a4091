package app.settings.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import t.b.k.i;
import t.u.m;

public class QuerySettingsCallable implements Callable {
	public QuerySettingsCallable(final SettingDaoImpl dao, final m query) {
		this.dao = dao;
		this.query = query;
	}		
	
	@Override
	public Object call() {
		Cursor cursor = t.u.t.b.b(this.dao.database, this.query, false, null);
		
		ArrayList result;
		try {
			int idColumn = i.j.c0(cursor, "id");
			int imageColumn = i.j.c0(cursor, "image");
			int settingColumn = i.j.c0(cursor, "setting");
			// Presized to the cursor's row count.
			ArrayList entities = new ArrayList<>(cursor.getCount());
			
			while(cursor.moveToNext()) {
				// A NULL image or setting column makes the constructor throw, which aborts the
				// whole query.
				String image = cursor.getString(imageColumn);
				String setting = cursor.getString(settingColumn);
				SettingEntity entity = new SettingEntity(image, setting);
				// Set after construction because the constructor takes only image and setting.
				entity.id = cursor.getInt(idColumn);
				entities.add(entity);
			}
			
			result = entities;
		} finally {
			cursor.close();
			this.query.r();
		}
		
		return result;
	}
	
	public final SettingDaoImpl dao;
	public final m query;
}
