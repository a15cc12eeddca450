/*
 * Describes BleBean to ObjectBox as entity 7 with four properties and id as the primary key. It
 * supplies BleBeanCursor.Factory for writes and EntityIdGetter for reading ids. The singleton is
 * declared before the properties so that each Property gets a non-null owner.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BleBean_ implements EntityInfo<BleBean> {

    public final static String __DB_NAME = "BleBean";

    public final static int __ENTITY_ID = 7;
    public final static String __ENTITY_NAME = "BleBean";

    public final static Class<BleBean> __ENTITY_CLASS = BleBean.class;

    public final static CursorFactory<BleBean> __CURSOR_FACTORY = new BleBeanCursor.Factory();

    public final static EntityIdGetter __ID_GETTER = new EntityIdGetter();

    public final static BleBean_ __INSTANCE = new BleBean_();

    /**
     * Ordinal 0 with property id 1; the true flag marks it as the primary key, with "id" as its
     * database name.
     */
    public final static Property<BleBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<BleBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<BleBean> mac = new Property<>(__INSTANCE, 2, 3, String.class, "mac");

    public final static Property<BleBean> rssi = new Property<>(__INSTANCE, 3, 4, int.class, "rssi");

    /**
     * Array order must match each property's ordinal, 0 to 3; the trailing comma adds no element.
     */
    @SuppressWarnings("unchecked")
    public final static Property<BleBean>[] __ALL_PROPERTIES = new Property[]{id, name, mac, rssi,};

    public final static Property<BleBean> __ID_PROPERTY = id;

    @Override
    public Property<BleBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BleBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<BleBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BleBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BleBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly, which stays 0 until the object is first put.
     */
    public static final class EntityIdGetter implements IdGetter<BleBean> {
        @Override
        public long getId(BleBean object) {
            return object.id;
        }
    }

}
