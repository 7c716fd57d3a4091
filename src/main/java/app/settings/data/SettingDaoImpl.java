/*
 * Builds the three Room statement adapters for the settings table: insert or replace, delete by
 * id, and update by id. The setting callables open a transaction, call one adapter and commit,
 * reading the database and the adapters from these public fields.
 */
package app.settings.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SettingDaoImpl implements SettingDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SettingEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<SettingEntity> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<SettingEntity> updateAdapter;

    public SettingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SettingEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SettingEntity entity) {
                // SQL parameters start at 1; with nullif(?, 0), an id of 0 is written as NULL.
                statement.bindLong(1, entity.id);
                String value = entity.image;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                value = entity.setting;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

            }

            @Override
            public String createQuery() {
                // OR REPLACE means an insert whose id matches an existing row replaces that row;
                // for example, an entity with id 5 overwrites row 5.
                return "INSERT OR REPLACE INTO `settings` (`id`,`image`,`setting`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SettingEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SettingEntity item) {
                // Only the id is bound, so the image and setting values of the item play no part
                // in choosing the row to delete.
                statement.bindLong(1, item.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `settings` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SettingEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SettingEntity entity) {
                statement.bindLong(1, entity.id);
                String value = entity.image;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                value = entity.setting;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

                // Parameter 4 is the WHERE id and parameter 1 is the new id; both come from
                // entity.id, so the row keeps its id.
                statement.bindLong(4, (long)entity.id);
            }

            @Override
            public String createQuery() {
                // An id with no matching row updates nothing; a constraint conflict aborts the
                // statement and throws.
                return "UPDATE OR ABORT `settings` SET `id` = ?,`image` = ?,`setting` = ? WHERE `id` = ?";
            }
        };
    }
}
