/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). Puts made through its cursors stay staged here
 * until commit hands them to the store.
 */
package io.objectbox;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public class Transaction implements Closeable {
    private static final AtomicLong cursorHandles = new AtomicLong();
    private final BoxStore store;
    private final boolean readOnly;
    private final Map<Integer, Map<Long, Map<Integer, Object>>> puts = new HashMap<>();
    private final List<Cursor<?>> cursors = new ArrayList<>();

    Transaction(BoxStore store, boolean readOnly) {
        this.store = store;
        this.readOnly = readOnly;
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        Cursor<T> cursor = store.entityInfo(entityClass).getCursorFactory().createCursor(this, cursorHandles.incrementAndGet(), store);
        cursors.add(cursor);
        return cursor;
    }

    /**
     * This stub lets a closed transaction be committed; ObjectBox throws IllegalStateException for
     * one.
     */
    public void commit() {
        if (readOnly) {
            throw new IllegalStateException("Read transactions may not be committed");
        }
        store.apply(puts);
        puts.clear();
    }

    /** Closes the cursors; puts not committed by then are dropped. */
    @Override
    public void close() {
        cursors.forEach(Cursor::close);
        puts.clear();
    }

    void stage(int entityId, long id, Map<Integer, Object> row) {
        if (readOnly) {
            throw new IllegalStateException("Cannot put in a read transaction");
        }
        puts.computeIfAbsent(entityId, e -> new HashMap<>()).put(id, row);
    }

    /** The store's rows of this entity as this transaction sees them, its own puts included. */
    TreeMap<Long, Map<Integer, Object>> rows(int entityId) {
        TreeMap<Long, Map<Integer, Object>> rows = store.rows(entityId);
        rows.putAll(puts.getOrDefault(entityId, new HashMap<>()));
        return rows;
    }
}
