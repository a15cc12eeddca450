/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). Reads the id field of an entity.
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
