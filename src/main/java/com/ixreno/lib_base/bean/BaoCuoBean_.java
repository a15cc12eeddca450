/*
 * Holds the static ObjectBox metadata for BaoCuoBean: its entity id and names, one Property
 * descriptor per field, the id property, the cursor factory and the id getter. The static block
 * builds every Property and collects them in __ALL_PROPERTIES in ordinal order. It then creates
 * the factory and getter, and the EntityInfo getters simply hand these fields to the store.
 * BaoCuoBeanCursor copies each Property's id into its own constants and uses __INSTANCE and
 * __ID_GETTER, so the numbering here decides where every value is written.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class BaoCuoBean_ implements EntityInfo<BaoCuoBean> {

    public static final Property<BaoCuoBean>[] __ALL_PROPERTIES;
    public static final String __DB_NAME = "BaoCuoBean";
    public static final Class<BaoCuoBean> __ENTITY_CLASS;
    /**
     * This is the numeric entity id in the store's model, kept separate from the name in
     * __DB_NAME.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "BaoCuoBean";
    public static final CursorFactory<BaoCuoBean> __CURSOR_FACTORY;
    public static final IdGetter __ID_GETTER;
    public static final Property<BaoCuoBean> date;
    public static final io.objectbox.Property<BaoCuoBean> id;
    public static final Property<BaoCuoBean> isErr;
    public static final Property<BaoCuoBean> mac;
    public static final Property<BaoCuoBean> name;
    public static final Property<BaoCuoBean> nameShort;
    public static final Property<BaoCuoBean> nameShortStr;
    public static final BaoCuoBean_ __INSTANCE;
    public static final io.objectbox.Property<BaoCuoBean> __ID_PROPERTY;
    public static final Property<BaoCuoBean> bleName;

    public Property<BaoCuoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public CursorFactory<BaoCuoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return __DB_NAME;
    }

    public Class<BaoCuoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public io.objectbox.internal.IdGetter<BaoCuoBean> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<BaoCuoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    static {
        __ENTITY_CLASS = BaoCuoBean.class;
        __INSTANCE = new BaoCuoBean_();
        // The arguments are the owner, the ordinal (the index in __ALL_PROPERTIES), the property
        // id, the Java type and the name. true marks this as the id property, whose stored name is
        // "id".
        Property property = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        id = property;
        property = new Property(__INSTANCE, 1, 2, String.class, "mac");
        mac = property;
        property = new Property(__INSTANCE, 2, 3, String.class, "bleName");
        bleName = property;
        // name and nameShort are primitive ints, so the cursor writes them through its long
        // collect call with no null check.
        property = new Property(__INSTANCE, 3, 4, Integer.TYPE, "name");
        name = property;
        property = new Property(__INSTANCE, 4, 5, Integer.TYPE, "nameShort");
        nameShort = property;
        property = new Property(__INSTANCE, 5, 6, String.class, "nameShortStr");
        nameShortStr = property;
        property = new Property(__INSTANCE, 6, 7, String.class, "date");
        date = property;
        property = new Property(__INSTANCE, 7, 8, Boolean.TYPE, "isErr");
        isErr = property;

        // The array order must match each Property's ordinal, 0 through 7.
        Property[] properties = new Property[]{id, mac, bleName, name, nameShort, nameShortStr, date, isErr};
        __ALL_PROPERTIES = properties;
        __ID_PROPERTY = id;
        __CURSOR_FACTORY = new BaoCuoBeanCursor.CursorFactory();
        __ID_GETTER = new IdGetter();
    }

    public static final class IdGetter implements io.objectbox.internal.IdGetter<BaoCuoBean> {
        @Override
        public long getId(BaoCuoBean entity) {
            // Reads the public id field directly, which is the same field the cursor writes the
            // assigned id back into.
            return entity.id;
        }

        public IdGetter() {
        }
    }
}
