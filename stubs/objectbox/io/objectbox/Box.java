/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). Each call runs in its own transaction, as the
 * real Box does.
 */
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /** Inserts an entity with id 0 (and writes the new id into it) or replaces the row with its id. */
    public long put(T entity) {
        try (Transaction tx = store.beginTx()) {
            long id = tx.createCursor(entityInfo.getEntityClass()).put(entity);
            tx.commit();
            return id;
        }
    }

    public T get(long id) {
        try (Transaction tx = store.beginReadTx()) {
            return tx.createCursor(entityInfo.getEntityClass()).get(id);
        }
    }

    public List<T> getAll() {
        try (Transaction tx = store.beginReadTx()) {
            return tx.createCursor(entityInfo.getEntityClass()).getAll();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * Runs a query of the stand-in: the stored rows (property id -> value) that match, in id order
     * unless an order is given, from offset on, at most limit of them (0 = all).
     */
    public List<T> internalFind(Predicate<Map<Integer, Object>> where, Comparator<Map<Integer, Object>> order, long offset, long limit) {
        try (Transaction tx = store.beginReadTx()) {
            Cursor<T> cursor = tx.createCursor(entityInfo.getEntityClass());
            Stream<Map<Integer, Object>> rows = tx.rows(entityInfo.getEntityId()).values().stream().filter(where);
            if (order != null) {
                rows = rows.sorted(order);
            }
            rows = rows.skip(offset);
            if (limit > 0) {
                rows = rows.limit(limit);
            }
            return rows.map(cursor::toEntity).collect(Collectors.toList());
        }
    }
}
