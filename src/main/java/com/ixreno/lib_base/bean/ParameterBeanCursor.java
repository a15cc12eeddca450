/*
 * Writes ParameterBean objects, each a name and a float value, to ObjectBox; ParameterBean_
 * supplies the factory and the property ids that this put uses.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ParameterBeanCursor extends Cursor<ParameterBean> {
    public static final ParameterBean_.ParameterBeanIdGetter idGetter = ParameterBean_.__ID_GETTER;
    public final static int nameId = ParameterBean_.name.id;
    public final static int valueId = ParameterBean_.value.id;

    public final static class ParameterBeanCursorFactory implements CursorFactory<ParameterBean> {
        @Override
        public Cursor<ParameterBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ParameterBeanCursor(tx, cursor, boxStore);
        }
    }

    public ParameterBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ParameterBean_.__INSTANCE, boxStore);
    }

    public long getId(ParameterBean entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ParameterBean entity) {
        String name = entity.getName();
        // A null name gets property id 0, which leaves that string slot unused, so no name is
        // written.
        int __id2 = name != null ? nameId : 0;
        long pk = entity.id;

        // The value goes in the float slot with its id always set, since the property is a
        // primitive float; the returned id is then copied back into the entity.
        long __assignedId = collect313311(this.cursor, pk, 3, __id2, name, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, valueId, entity.getValue(), 0, 0.0);
        entity.id = __assignedId;
        return __assignedId;
    }
}
