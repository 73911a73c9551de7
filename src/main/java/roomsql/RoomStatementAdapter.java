package roomsql;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Adds nothing to SharedSQLiteStatement. It only passes the database on.
 */
public abstract class RoomStatementAdapter extends SharedSQLiteStatement {
    public RoomStatementAdapter(RoomDatabase database) {
        super(database);
    }
}
