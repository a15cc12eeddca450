/*
 * Stand-in for ObjectBox 2.9.1 on Arm (aarch64), where no native library is served; x86-64 uses
 * the real io.objectbox:objectbox-java and objectbox-linux 2.9.1 (see the pom profiles and the
 * README). Holds the rows of every entity in memory, as property id -> value maps keyed by id, and
 * checks each entity's EntityInfo against the model at start.
 */
package io.objectbox;

import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final Map<Integer, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
    private final Map<Integer, Long> lastIds = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        // This stub only creates the directory and keeps every row in memory, so nothing outlives
        // the store, unlike the library, which keeps its database files in this directory.
        builder.directory.mkdirs();
        Map<String, int[]> model = readModel(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) {
            checkAgainstModel(info, model);
            entities.put(info.getEntityClass(), info);
            tables.put(info.getEntityId(), new TreeMap<>());
            lastIds.put(info.getEntityId(), 0L);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityInfo(c)));
    }

    public Transaction beginTx() {
        return new Transaction(this, false);
    }

    public Transaction beginReadTx() {
        return new Transaction(this, true);
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> entityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return info;
    }

    synchronized long nextId(int entityId) {
        long id = lastIds.get(entityId) + 1;
        lastIds.put(entityId, id);
        return id;
    }

    synchronized TreeMap<Long, Map<Integer, Object>> rows(int entityId) {
        return new TreeMap<>(tables.get(entityId));
    }

    synchronized void apply(Map<Integer, Map<Long, Map<Integer, Object>>> puts) {
        puts.forEach((entityId, rows) -> rows.forEach((id, row) -> {
            tables.get(entityId).put(id, row);
            lastIds.put(entityId, Math.max(lastIds.get(entityId), id));
        }));
    }

    /** Reads what ModelBuilder.build wrote: "Entity" -> {id} and "Entity.property" -> {id, type, flags}. */
    private static Map<String, int[]> readModel(byte[] bytes) {
        Map<String, int[]> model = new HashMap<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            for (int e = in.readInt(); e > 0; e--) {
                String entity = in.readUTF();
                model.put(entity, new int[]{in.readInt()});
                for (int p = in.readInt(); p > 0; p--) {
                    model.put(entity + "." + in.readUTF(), new int[]{in.readInt(), in.readInt(), in.readInt()});
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return model;
    }

    private static void checkAgainstModel(EntityInfo<?> info, Map<String, int[]> model) {
        int[] entity = model.get(info.getDbName());
        if (entity == null || entity[0] != info.getEntityId()) {
            throw new IllegalStateException("Entity " + info.getDbName() + " (id " + info.getEntityId() + ") does not match the model");
        }
        for (Property<?> p : info.getAllProperties()) {
            int[] m = model.get(info.getDbName() + "." + p.name);
            if (m == null || m[0] != p.id || m[1] != typeOf(p.type) || ((m[2] & PropertyFlags.ID) != 0) != p.isId) {
                throw new IllegalStateException("Property " + info.getDbName() + "." + p.name + " (id " + p.id + ") does not match the model");
            }
        }
    }

    private static int typeOf(Class<?> type) {
        if (type == long.class || type == Long.class) {
            return PropertyType.Long;
        } else if (type == int.class || type == Integer.class) {
            return PropertyType.Int;
        } else if (type == boolean.class || type == Boolean.class) {
            return PropertyType.Bool;
        } else if (type == float.class || type == Float.class) {
            return PropertyType.Float;
        }
        return type == String.class ? PropertyType.String : 0;
    }
}
