/*
 * Describes the ParameterBean entity to ObjectBox: its name, its entity id, the id, name and value
 * properties with id as the key, and the shared id getter and cursor factory. All members are
 * static and created at class load; the interface methods just return them or literals equal to
 * the constants.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ParameterBean_ implements EntityInfo<ParameterBean> {
    public static final String __DB_NAME = "ParameterBean";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "ParameterBean";
    public static final Class<ParameterBean> __ENTITY_CLASS = ParameterBean.class;
    public static final CursorFactory<ParameterBean> __CURSOR_FACTORY = new ParameterBeanCursor.ParameterBeanCursorFactory();
    public static final ParameterBeanIdGetter __ID_GETTER = new ParameterBeanIdGetter();
    /**
     * Static fields and the static block run in source order, so __INSTANCE exists before the
     * block below passes it to each Property.
     */
    public static final ParameterBean_ __INSTANCE = new ParameterBean_();
    public static final io.objectbox.Property<ParameterBean>[] __ALL_PROPERTIES;
    public static final io.objectbox.Property<ParameterBean> id;
    public static final io.objectbox.Property<ParameterBean> name;
    public static final io.objectbox.Property<ParameterBean> value;
    public static final io.objectbox.Property<ParameterBean> __ID_PROPERTY;

    public io.objectbox.Property<ParameterBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public io.objectbox.Property<ParameterBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    public CursorFactory<ParameterBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public IdGetter<ParameterBean> getIdGetter() {
        return __ID_GETTER;
    }

    public String getDbName() {
        return "ParameterBean";
    }

    public Class<ParameterBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "ParameterBean";
    }

    public int getEntityId() {
        // Must stay equal to __ENTITY_ID.
        return 9;
    }

    static {
        id = new io.objectbox.Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        name = new io.objectbox.Property(__INSTANCE, 1, 2, String.class, "name");
        // Float.TYPE here matches the float slot that ParameterBeanCursor.put fills with valueId.
        value = new io.objectbox.Property(__INSTANCE, 2, 3, Float.TYPE, "value");
        // Array positions must equal the ordinals 0, 1 and 2 given above.
        __ALL_PROPERTIES = new io.objectbox.Property[]{id, name, value};
        __ID_PROPERTY = id;
    }

    public static final class ParameterBeanIdGetter implements IdGetter<ParameterBean> {
        @Override
        public long getId(ParameterBean object) {
            return object.id;
        }
    }
}
