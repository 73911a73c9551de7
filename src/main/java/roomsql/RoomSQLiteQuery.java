/*
 * Holds one SQL string and its typed arguments, and reuses instances through a static pool keyed
 * by capacity. obtain hands out the smallest pooled query that fits, or makes a new one. Callers
 * bind values by index, bindTo copies them onto another program, and release puts the query back
 * and trims the pool. Every read or change of the pool happens inside a block synchronized on the
 * pool map.
 */
package roomsql;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * Keyed by capacity, so it holds at most one idle query per capacity.
     */
    static final TreeMap<Integer, RoomSQLiteQuery> queryPool = new TreeMap<>();
    int argCount;
    final byte[][] blobArgs;
    final int capacity;
    final double[] doubleArgs;
    final long[] longArgs;
    final String[] stringArgs;
    // 1 = null, 2 = long, 3 = double, 4 = string, 5 = blob
    private final int[] argTypes;
    /**
     * Written by init and read by getSql; volatile makes the latest write visible to any thread.
     */
    private volatile String sql;

    private RoomSQLiteQuery(int capacity) {
        this.capacity = capacity;
        // bindTo reads indexes 1 to argCount, so slot 0 is never read by it; capacity 3 gives
        // arrays of length 4.
        int size = capacity + 1;
        this.argTypes = new int[size];
        this.longArgs = new long[size];
        this.doubleArgs = new double[size];
        this.stringArgs = new String[size];
        this.blobArgs = new byte[size][];
    }

    public static RoomSQLiteQuery obtain(String sql, int queryArgCount) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = queryPool;
        synchronized (treeMap) {
            // ceilingEntry picks the smallest pooled capacity that is at least queryArgCount. With
            // capacities 2 and 5 pooled, a request for 3 gets the capacity-5 query, which leaves
            // the pool and has its argCount set to 3.
            Map.Entry<Integer, RoomSQLiteQuery> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(queryArgCount));
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                RoomSQLiteQuery query = ceilingEntry.getValue();
                query.init(sql, queryArgCount);
                return query;
            }
        }
        // Nothing big enough is pooled, so a new query sized exactly to the argument count is
        // made; it enters the pool only when release is called.
        RoomSQLiteQuery query = new RoomSQLiteQuery(queryArgCount);
        query.init(sql, queryArgCount);
        return query;
    }

    // Drops the largest pooled queries once the pool grows past 15 entries.
    private static void trimPool() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = queryPool;
        if (treeMap.size() > 15) {
            // With 16 entries this removes 6, each time the current largest key, leaving 10. It
            // runs only from release, inside the pool lock.
            for (int toBeRemoved = treeMap.size() - 10; toBeRemoved > 0; toBeRemoved--) {
                treeMap.remove(treeMap.descendingKeySet().iterator().next());
            }
        }
    }

    @Override
    public void bindString(int index, String value) {
        this.argTypes[index] = 4;
        this.stringArgs[index] = value;
    }

    @Override
    public void bindNull(int index) {
        this.argTypes[index] = 1;
    }

    @Override
    public void bindDouble(int index, double value) {
        this.argTypes[index] = 3;
        this.doubleArgs[index] = value;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Only types 1 to 5 are copied. In a new query, a slot that was never bound still has type
        // 0 and is skipped. Slots above argCount, which may hold values from earlier use of a
        // larger pooled query, are never read.
        for (int index = 1; index <= this.argCount; index++) {
            int type = this.argTypes[index];
            if (type == 1) {
                statement.bindNull(index);
            } else if (type == 2) {
                statement.bindLong(index, this.longArgs[index]);
            } else if (type == 3) {
                statement.bindDouble(index, this.doubleArgs[index]);
            } else if (type == 4) {
                statement.bindString(index, this.stringArgs[index]);
            } else if (type == 5) {
                statement.bindBlob(index, this.blobArgs[index]);
            }
        }
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    /**
     * Does nothing; a query goes back for reuse only through release.
     */
    @Override
    public void close() {
    }

    @Override
    public int getArgCount() {
        return this.argCount;
    }

    @Override
    public void clearBindings() {
        // Sets every slot to type 1, so bindTo binds null at each index until a value is bound
        // again; string and blob references are dropped.
        Arrays.fill(this.argTypes, 1);
        Arrays.fill(this.stringArgs, null);
        Arrays.fill(this.blobArgs, null);
    }

    /**
     * Resets only sql and argCount; bound values stay until they are rebound or cleared.
     */
    void init(String query, int queryArgCount) {
        this.sql = query;
        this.argCount = queryArgCount;
    }

    @Override
    public void bindLong(int index, long value) {
        this.argTypes[index] = 2;
        this.longArgs[index] = value;
    }

    public void release() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = queryPool;
        synchronized (treeMap) {
            // put replaces any query already pooled under the same capacity, so only one of them
            // stays in the pool.
            treeMap.put(Integer.valueOf(this.capacity), this);
            trimPool();
        }
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.argTypes[index] = 5;
        this.blobArgs[index] = value;
    }
}
