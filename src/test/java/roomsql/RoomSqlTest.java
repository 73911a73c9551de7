/*
 * Tests the query pool and argument binding of RoomSQLiteQuery, and how RoomInsertAdapter reuses
 * its compiled statement. Dynamic proxies record each call made on a statement or program into a
 * shared list, and the tests compare that list with the expected call order. The pool is static,
 * so @Before empties it to keep one test from changing which query another one gets.
 */
package roomsql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class RoomSqlTest {
    /**
     * An ordered log shared by the recorder proxies and by compileStatement in the insert test.
     * JUnit makes a new test instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void emptyPool() {
        // The pool is keyed by capacity, as the keySet checks show. Leftover queries from another
        // test would change which query obtain hands back.
        RoomSQLiteQuery.queryPool.clear();
    }

    /** A statement or program that writes down each call it gets. */
    private <T> T recorder(Class<T> type) {
        // Each call is logged as its name plus Arrays.toString of its arguments. For example,
        // bindLong(1, 7) becomes "bindLong[1, 7]", and a call with no arguments logs just its
        // name. Methods returning long get 1L, so executeInsert answers 1, and all others get
        // null. Any other primitive return type would make the proxy throw, so only call void,
        // long or object methods through it.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return method.getReturnType() == long.class ? 1L : null;
        }));
    }

    @Test
    public void obtainTakesTheSmallestPooledCapacityThatFits() {
        // The pool now holds capacities 1 and 4. Asking for 2 arguments takes the smallest
        // capacity that fits, which is 4, and resets its SQL and argument count, leaving only 1 in
        // the pool. The next request for 2 finds nothing large enough and builds a new query.
        RoomSQLiteQuery.obtain("a", 1).release();
        RoomSQLiteQuery four = RoomSQLiteQuery.obtain("b", 4);
        four.release();
        RoomSQLiteQuery query = RoomSQLiteQuery.obtain("SELECT ?, ?", 2);
        assertSame(four, query);
        assertEquals("SELECT ?, ?", query.getSql());
        assertEquals(2, query.getArgCount());
        assertEquals(Collections.singleton(1), RoomSQLiteQuery.queryPool.keySet());
        assertNotSame(four, RoomSQLiteQuery.obtain("c", 2));
    }

    @Test
    public void releaseTrimsThePoolPastFifteen() {
        // Releasing capacities 1 to 15 keeps all 15. The sixteenth release pushes the pool past
        // fifteen, and trimming keeps the ten smallest capacities, 1 to 10, in ascending key
        // order.
        for (int capacity = 1; capacity <= 15; capacity++) {
            RoomSQLiteQuery.obtain("q", capacity).release();
        }
        assertEquals(15, RoomSQLiteQuery.queryPool.size());
        RoomSQLiteQuery.obtain("q", 16).release();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), new ArrayList<>(RoomSQLiteQuery.queryPool.keySet()));
    }

    @Test
    public void bindToReplaysOnlyBoundIndexesUpToTheArgCount() {
        // The capacity-6 query is the smallest one that fits 5, so the next obtain reuses it. Its
        // old binding at index 6 is past the new count of 5 and is not replayed. Index 4 was never
        // bound and is skipped. The null blob is still replayed as bindBlob.
        RoomSQLiteQuery stale = RoomSQLiteQuery.obtain("old", 6);
        stale.bindString(6, "old");
        stale.release();
        RoomSQLiteQuery query = RoomSQLiteQuery.obtain("new", 5);
        query.bindLong(1, 7);
        query.bindDouble(2, 1.5);
        query.bindNull(3);
        query.bindBlob(5, null);
        query.bindTo(recorder(SupportSQLiteProgram.class));
        assertEquals(Arrays.asList("bindLong[1, 7]", "bindDouble[2, 1.5]", "bindNull[3]", "bindBlob[5, null]"), calls);
    }

    @Test
    public void insertBindsExecutesAndReleasesTheStatement() {
        // A minimal database with no open helper and a no-op main-thread check. compileStatement
        // logs the SQL and returns a recorder.
        RoomDatabase database = new RoomDatabase() {
            @Override
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                return null;
            }

            @Override
            protected InvalidationTracker createInvalidationTracker() {
                return new InvalidationTracker(this);
            }

            @Override
            public void clearAllTables() {
            }

            @Override
            public void assertNotMainThread() {
            }

            @Override
            public SupportSQLiteStatement compileStatement(String sql) {
                calls.add(sql);
                return recorder(SupportSQLiteStatement.class);
            }
        };
        // The query has one placeholder, and bind puts the entity string at index 1.
        RoomInsertAdapter adapter = new RoomInsertAdapter(database) {
            @Override
            protected String createQuery() {
                return "INSERT INTO frame VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                statement.bindString(1, (String) entity);
            }
        };
        // Each insert binds the entity and then calls executeInsert, which the proxy answers with
        // 1.
        adapter.insert("rose");
        adapter.insert("lily");
        // One compiled statement serves both inserts: the first was released.
        assertEquals(Arrays.asList("INSERT INTO frame VALUES (?)", "bindString[1, rose]", "executeInsert",
                "bindString[1, lily]", "executeInsert"), calls);
    }
}
