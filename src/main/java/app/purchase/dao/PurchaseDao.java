package app.purchase.dao;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseDao implements PurchaseClient {
    public final PurchaseConverter converter = new PurchaseConverter();
    public final t.u.k database;
    public final t.u.e<PurchaseEntity> insertionAdapter;
    public final t.u.p deleteStatement;

    public PurchaseDao(t.u.k database) {
        this.database = database;
        insertionAdapter = new t.u.e(database) {
            @Override
            public void d(t.w.a.f.f statement, Object item) {
                PurchaseEntity entity = (PurchaseEntity) item;
                long id = entity.id;
                statement.a.bindLong(1, id);
                String data = PurchaseDao.this.converter.serialize(entity.data);
                if (data == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, data);
                }
            }

            @Override
            public String b() {
                // nullif(?, 0) stores NULL in id whenever the entity's id is 0. OR ABORT makes a
                // clash on an existing id fail the insert instead of overwriting the row.
                return "INSERT OR ABORT INTO `purchase_table` (`id`,`data`) VALUES (nullif(?, 0),?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        deleteStatement = new t.u.p(database) {
            @Override
            public String b() {
                // Rows are matched by their serialized text, so delete must serialize exactly as
                // insert did. Any change to the converter's format leaves older rows unmatched.
                return "DELETE FROM purchase_table WHERE data = ?";
            }
        };
    }

    public void delete(u.a.a.a.j purchase) {
        database.b();
        t.w.a.f.f statement = this.deleteStatement.a();
        String data = converter.serialize(purchase);
        if (data == null) {
            statement.a.bindNull(1);
        } else {
            statement.a.bindString(1, data);
        }
        database.c();
        try {
            statement.b();
            database.l();
        } catch (Throwable e) {
            database.g();
            this.deleteStatement.c(statement);
            throw e;
        }
        database.g();
        // hand the shared statement back for reuse
        t.u.p deleteStatement = this.deleteStatement;
        // The flag is cleared only when this statement is the same object held in
        // deleteStatement.c.
        if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
        }
    }
}
