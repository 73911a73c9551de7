package roomsql;

import androidx.room.h_2;

import sqlite.ContextModule;

public abstract class RoomInsertAdapter extends SharedSqlStatement {
    public RoomInsertAdapter(h_2 database) {
        super(database);
    }

    /**
     * Must bind every argument of the acquired statement before insert executes it.
     */
    protected abstract void bind(ContextModule contextModule, Object obj);

    public final void insert(Object entity) {
        ContextModule statmtCnxt = acquire();
        try {
            bind(statmtCnxt, entity);
            statmtCnxt.executeInsert();
        } finally {
            release(statmtCnxt);
        }
    }
}
