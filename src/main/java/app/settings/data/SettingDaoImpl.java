package app.settings.data;

import t.u.k;

public final class SettingDaoImpl implements SettingDao {
    public final k database;
    public final t.u.e<SettingEntity> insertionAdapter;
    public final t.u.d<SettingEntity> deletionAdapter;
    public final t.u.d<SettingEntity> updateAdapter;

    public SettingDaoImpl(k database) {
        this.database = database;
        this.insertionAdapter = new t.u.e(database) {
            @Override
            public void d(t.w.a.f.f statement, Object item) {
                SettingEntity entity = (SettingEntity) item;
                statement.a.bindLong(1, (long)entity.id);
                String value = entity.image;
                if (value == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value);
                }

                value = entity.setting;
                if (value == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value);
                }

            }

            @Override
            public String b() {
                // OR REPLACE overwrites any row with the same id. An id of 0 is stored as NULL
                // through nullif.
                return "INSERT OR REPLACE INTO `settings` (`id`,`image`,`setting`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deletionAdapter = new t.u.d(database) {
            @Override
            public void d(t.w.a.f.f statement, Object item) {
                // Only the id is bound. An entity still holding id 0 matches only a row whose id
                // is 0.
                statement.a.bindLong(1, (long)((SettingEntity) item).id);
            }

            @Override
            public String b() {
                return "DELETE FROM `settings` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new t.u.d(database) {
            @Override
            public void d(t.w.a.f.f statement, Object item) {
                SettingEntity entity = (SettingEntity) item;
                statement.a.bindLong(1, (long)entity.id);
                String value = entity.image;
                if (value == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value);
                }

                value = entity.setting;
                if (value == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value);
                }

                // The id is bound twice. Parameter 1 sets it and parameter 4 selects the row, so
                // the row keeps its id.
                statement.a.bindLong(4, (long)entity.id);
            }

            @Override
            public String b() {
                // OR ABORT fails the statement on a constraint clash instead of replacing another
                // row.
                return "UPDATE OR ABORT `settings` SET `id` = ?,`image` = ?,`setting` = ? WHERE `id` = ?";
            }
        };
    }
}
