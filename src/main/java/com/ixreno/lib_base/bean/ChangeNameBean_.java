/*
 * Describes the ChangeNameBean entity to ObjectBox: its name, its entity id, its three properties
 * and which one is the key. It also holds the id getter the store uses to read ids and the cursor
 * factory it uses to create ChangeNameBeanCursor instances. All of these are static and built at
 * class load; the interface methods only return those shared objects or literals equal to the
 * constants.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 实体信息提供者。
 */
public final class ChangeNameBean_ implements EntityInfo<ChangeNameBean> {
    public static final String __DB_NAME = "ChangeNameBean";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "ChangeNameBean";
    public static final Class<ChangeNameBean> __ENTITY_CLASS = ChangeNameBean.class;

    // 实体元数据。包括表名、列和属性相关信息。
    public static final ChangeNameBean_ __INSTANCE = new ChangeNameBean_();

    // 所有属性的数组
    public static final Property<ChangeNameBean>[] __ALL_PROPERTIES;

    // 属性 "id" 的定义
    public static final Property<ChangeNameBean> id;
    // 属性 "mac" 的定义
    public static final Property<ChangeNameBean> mac;
    // 属性 "name" 的定义
    public static final Property<ChangeNameBean> name;

    // 标识主要属性的Property
    public static final Property<ChangeNameBean> __ID_PROPERTY;

    // 初始化静态成员
    static {
        // Arguments are the owning info, the ordinal (the position in __ALL_PROPERTIES), the
        // property id, the Java type and the name; the trailing true and "id" mark this as the id
        // property.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        mac = new Property<>(__INSTANCE, 1, 2, String.class, "mac");
        name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
        // The array order must match each property's ordinal, 0 to 2.
        __ALL_PROPERTIES = new Property[]{id, mac, name};
        __ID_PROPERTY = id;
    }

    @Override
    public Property<ChangeNameBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChangeNameBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ChangeNameBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ChangeNameBean> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class ChangeNameBeanIdGetter implements IdGetter<ChangeNameBean> {
        // 通过实体获取ID
        @Override
        public long getId(ChangeNameBean object) {
            // Returns the public field as is, with no lookup in the store.
            return object.id;
        }
    }

    // ID获取器的单例实例
    public final static ChangeNameBeanIdGetter __ID_GETTER = new ChangeNameBeanIdGetter();

    // Cursor工厂的单例实例
    public final static CursorFactory<ChangeNameBean> __CURSOR_FACTORY = new ChangeNameBeanCursor.Factory();

    @Override
    public String getDbName() {
        return "ChangeNameBean";
    }

    @Override
    public Class<ChangeNameBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ChangeNameBean";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, so both must be changed together.
        return 8;
    }
}
