/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). A built query; each find reads the store anew.
 */
package io.objectbox.query;

import io.objectbox.Box;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> where;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, Predicate<Map<Integer, Object>> where, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.where = where;
        this.order = order;
    }

    /** At most limit results (0 = no limit), skipping the first offset. */
    public List<T> find(long offset, long limit) {
        return box.internalFind(where, order, offset, limit);
    }
}
