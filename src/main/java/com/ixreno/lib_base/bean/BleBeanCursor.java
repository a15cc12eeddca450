/*
 * Writes BleBean objects into ObjectBox with one native collect call per put, using the column ids
 * from BleBean_ and storing the assigned id back on the object.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BleBeanCursor extends Cursor<BleBean> {
    public final static BleBean_.EntityIdGetter idGetter = BleBean_.__ID_GETTER;

    /**
     * Read from BleBean_ when this class initializes, so they always match that entity's property
     * ids.
     */
    public final static int nameColumnId = BleBean_.name.id;
    public final static int macColumnId = BleBean_.mac.id;
    public final static int rssiColumnId = BleBean_.rssi.id;

    public static final class Factory implements CursorFactory<BleBean> {
        @Override
        public Cursor<BleBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BleBeanCursor(tx, cursor, boxStore);
        }
    }

    public BleBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BleBean_.__INSTANCE, boxStore);
    }

    public long getId(BleBean entity) {
        return idGetter.getId(entity);
    }


    @Override
    public final long put(BleBean entity) {
        // getName goes through the name cache, so the stored name is the cached display name
        // rather than the raw name field.
        String name = entity.getName();
        int __id1 = name != null ? nameColumnId : 0;
        String mac = entity.getMac();
        int __id2 = mac != null ? macColumnId : 0;

        // a column id of 0 leaves that value out of the stored record
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, name, __id2, mac, 0, null, 0, null, rssiColumnId, entity.getRssi(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Stores the id ObjectBox assigned, so an entity put with id 0 carries its new id
        // afterwards and a later put updates it.
        entity.id = __assignedId;

        return __assignedId;
    }

}
