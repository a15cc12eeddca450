/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). What a generated Entity_ class tells the store.
 */
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.io.Serializable;

public interface EntityInfo<T> extends Serializable {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
