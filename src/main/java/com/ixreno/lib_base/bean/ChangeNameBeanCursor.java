/*
 * Writes ChangeNameBean objects to an ObjectBox store. ObjectBox gets a cursor through the nested
 * Factory, which ChangeNameBean_ exposes as its cursor factory. put reads mac and name, pairs each
 * with the property id resolved from ChangeNameBean_, and hands them to the native collect call;
 * that call returns the id, which put copies back into the entity.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ChangeNameBeanCursor 类用于操作 ChangeNameBean 实体的数据库表。
 */
public final class ChangeNameBeanCursor extends Cursor<ChangeNameBean> {
    // 实体的ID获取器
    public static final ChangeNameBean_.ChangeNameBeanIdGetter idGetter = ChangeNameBean_.__ID_GETTER;

    // 用于实体属性映射的常量
    public final static int macId = ChangeNameBean_.mac.id;
    /**
     * These ids are resolved once at class load from ChangeNameBean_; with the ids set there,
     * macId is 2 and nameId is 3.
     */
    public final static int nameId = ChangeNameBean_.name.id;

    // 内部静态类，用于创建Cursor实例
    public final static class Factory implements CursorFactory<ChangeNameBean> {
        @Override
        public Cursor<ChangeNameBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChangeNameBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    // 构造函数，用于初始化Cursor
    public ChangeNameBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChangeNameBean_.__INSTANCE, boxStore);
    }

    /**
     * Reads the public id field through the shared getter from ChangeNameBean_, so id access
     * matches what the entity info reports.
     */
    public long getId(ChangeNameBean entity) {
        return idGetter.getId(entity);
    }

    /**
     * 将实体对象的属性值放入数据库中，并返回其ID。
     * @param entity 要放入数据库的实体对象
     * @return 实体的ID
     */
    @Override
    public final long put(ChangeNameBean entity) {
        String mac = entity.getMac();
        // 如果mac不为空，则启用mac对应的collect313311调用
        int __id2 = mac != null ? macId : 0;

        String name = entity.getName();
        // 如果name不为空，则启用name对应的collect313311调用
        int __id3 = name != null ? nameId : 0;

        // 使用collect313311方法收集实体属性，并将其写入数据库
        long __assignedId = collect313311(this.cursor, entity.id, 3, __id2, mac, __id3, name, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // 更新实体的ID
        entity.id = __assignedId;

        // The assigned id has already been written back, so a later put of the same object reuses
        // it instead of adding a new row.
        return __assignedId;
    }
}
