/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). Collects the entities and properties that
 * MyObjectBox declares and encodes them for BoxStore, which checks every EntityInfo against them.
 */
package io.objectbox;

import io.objectbox.model.PropertyFlags;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModelBuilder {
    private final List<EntityBuilder> entities = new ArrayList<>();
    private int lastEntityId;

    /**
     * This stub ignores the uid here and in the other builders; ObjectBox writes it into the
     * model.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        lastEntityId = id;
        return this;
    }

    // The stand-in has no indexes or relations, so these last ids are not needed.
    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    /**
     * Checks that every id is unique and within its last id and that each entity has one id
     * property, then encodes: entity count, then per entity its name, id and properties (name,
     * id, type, flags).
     */
    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            Set<Integer> entityIds = new HashSet<>();
            out.writeInt(entities.size());
            for (EntityBuilder e : entities) {
                check(e.id > 0 && e.id <= lastEntityId && entityIds.add(e.id), "entity id " + e.id + " of " + e.name);
                out.writeUTF(e.name);
                out.writeInt(e.id);
                out.writeInt(e.properties.size());
                Set<Integer> propertyIds = new HashSet<>();
                int idProperties = 0;
                for (PropertyBuilder p : e.properties) {
                    check(p.id > 0 && p.id <= e.lastPropertyId && propertyIds.add(p.id), "property id " + p.id + " of " + e.name + "." + p.name);
                    if ((p.flags & PropertyFlags.ID) != 0) {
                        idProperties++;
                    }
                    out.writeUTF(p.name);
                    out.writeInt(p.id);
                    out.writeInt(p.type);
                    out.writeInt(p.flags);
                }
                check(idProperties == 1, "id property count " + idProperties + " of " + e.name);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static void check(boolean ok, String what) {
        if (!ok) {
            throw new IllegalStateException("Invalid model: " + what);
        }
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        int id;
        int lastPropertyId;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            lastPropertyId = id;
            return this;
        }

        // Entities are always made with their no-arg constructor here.
        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            entities.add(this);
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        final String name;
        final int type;
        int id;
        int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
