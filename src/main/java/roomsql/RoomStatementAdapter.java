package roomsql;

import androidx.room.h_2;

/**
 * Adds nothing to SharedSqlStatement. It only passes the database on.
 */
public abstract class RoomStatementAdapter extends SharedSqlStatement {
    public RoomStatementAdapter(h_2 database) {
        super(database);
    }
}
