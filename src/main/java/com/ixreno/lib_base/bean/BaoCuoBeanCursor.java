/*
 * Writes BaoCuoBean entities into an ObjectBox store. The property ids come from the BaoCuoBean_
 * metadata. put sends the four string fields in one collect400000 call. It then sends the two
 * ints, the isErr flag and the entity id in a closing collect004000 call, and copies the returned
 * id back onto the entity. CursorFactory lets the ObjectBox runtime create this cursor for a
 * transaction.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class BaoCuoBeanCursor extends Cursor<BaoCuoBean> {
    public static final BaoCuoBean_.IdGetter idGetter = BaoCuoBean_.__ID_GETTER;
    public static final int macId = com.ixreno.lib_base.bean.BaoCuoBean_.mac.id;
    public static final int bleNameId = com.ixreno.lib_base.bean.BaoCuoBean_.bleName.id;
    public static final int nameId = com.ixreno.lib_base.bean.BaoCuoBean_.name.id;
    public static final int nameShortId = com.ixreno.lib_base.bean.BaoCuoBean_.nameShort.id;
    public static final int nameShortStrId = com.ixreno.lib_base.bean.BaoCuoBean_.nameShortStr.id;
    public static final int dateId = com.ixreno.lib_base.bean.BaoCuoBean_.date.id;
    public static final int isErrId = com.ixreno.lib_base.bean.BaoCuoBean_.isErr.id;

    public BaoCuoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BaoCuoBean_.__INSTANCE, boxStore);
    }

    public long getId(BaoCuoBean entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(BaoCuoBean entity) {
        String mac = entity.getMac();
        // A null string is paired with property id 0, so that slot is left out of the record
        // instead of being stored.
        int __id1 = mac != null ? macId : 0;
        String bleName = entity.getBleName();
        int __id2 = bleName != null ? bleNameId : 0;
        String nameShortStr = entity.getNameShortStr();
        int __id3 = nameShortStr != null ? nameShortStrId : 0;
        String date = entity.getDate();
        int __id4 = date != null ? dateId : 0;
        // Flag 1 opens the put sequence, and the key is passed as 0L here because the real id is
        // only given in the closing call below.
        collect400000(this.cursor, 0L, 1, __id1, mac, __id2, bleName, __id3, nameShortStr, __id4, date);

        // Flag 2 closes the record and returns its id: an entity.id of 0 gets a new id, and a
        // nonzero id replaces the object with that id. isErr goes in as 1 or 0, and the fourth
        // long slot (id 0, value 0) is unused.
        long __assignedId = collect004000(this.cursor, entity.id, 2, nameId, entity.getName(), nameShortId, entity.getNameShort(), isErrId, entity.isErr() ? 1 : 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<BaoCuoBean> {
        @Override
        public Cursor<BaoCuoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BaoCuoBeanCursor(tx, cursor, boxStore);
        }
    }
}
