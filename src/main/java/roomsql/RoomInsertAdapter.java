/*
 * Inserts one entity at a time through the statement shared by SharedSQLiteStatement; subclasses
 * supply only how an entity is bound onto it.
 */
package roomsql;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class RoomInsertAdapter extends SharedSQLiteStatement {
    public RoomInsertAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, Object entity);

    public final void insert(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
