/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). Conditions are tests on a stored row (property
 * id -> value), all of which must hold; a row without the property matches none. As in 2.x,
 * string conditions without a StringOrder ignore case.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final Box<T> box;
    private Predicate<Map<Integer, Object>> where = row -> true;
    private Comparator<Map<Integer, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return and(property, v -> v instanceof String && ((String) v).equalsIgnoreCase(value));
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value) {
        return and(property, v -> v instanceof String && ((String) v).regionMatches(true, 0, value, 0, value.length()));
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return and(property, v -> v instanceof Number && ((Number) v).longValue() > value);
    }

    /** Ascending, rows without the property first; further orders break ties. */
    public QueryBuilder<T> order(Property<T> property) {
        Comparator<Map<Integer, Object>> byProperty = (a, b) -> compare(a.get(property.id), b.get(property.id));
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, where, order);
    }

    private QueryBuilder<T> and(Property<T> property, Predicate<Object> test) {
        where = where.and(row -> test.test(row.get(property.id)));
        return this;
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        } else if (a instanceof String) {
            return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
        } else if (a instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
}
