/*
 * Holds the four UUID strings picked for one GATT connection: the service, the write and notify
 * characteristics, and a separate write characteristic used for renaming. The getters and setters
 * do no checking, so any field may stay null. isEmpty looks only at the write and notify UUIDs, so
 * a bean with no service or rename UUID can still count as not empty.
 */
package com.ixreno.lib_base.bean;

import android.text.TextUtils;

/**
 * The GATT service and characteristics chosen for one connection.
 */
public class UUIDBean {
    private String ServiceUUID;
    private String WriteCharaUUID;
    private String NotifyCharaUUID;
    private String ChangeNameWriteCharaUUID;

    public String getServiceUUID() {
        return ServiceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        ServiceUUID = serviceUUID;
    }

    public String getWriteCharaUUID() {
        return WriteCharaUUID;
    }

    public void setWriteCharaUUID(String writeCharaUUID) {
        WriteCharaUUID = writeCharaUUID;
    }

    public String getNotifyCharaUUID() {
        return NotifyCharaUUID;
    }

    public void setNotifyCharaUUID(String notifyCharaUUID) {
        NotifyCharaUUID = notifyCharaUUID;
    }

    public String getChangeNameWriteCharaUUID() {
        return ChangeNameWriteCharaUUID;
    }

    public void setChangeNameWriteCharaUUID(String changeNameWriteCharaUUID) {
        ChangeNameWriteCharaUUID = changeNameWriteCharaUUID;
    }

    /** True while the write or the notify characteristic is still unknown. */
    public boolean isEmpty() {
        // TextUtils.isEmpty treats null and "" alike, so a blank string set through a setter also
        // counts as unknown.
        return TextUtils.isEmpty(WriteCharaUUID) || TextUtils.isEmpty(NotifyCharaUUID);
    }

    @Override
    public String toString() {
        // Unset fields print as the text null, which shows which UUIDs are still missing.
        return "UUIDBean{" +
                "ServiceUUID='" + ServiceUUID + '\'' +
                ", WriteCharaUUID='" + WriteCharaUUID + '\'' +
                ", NotifyCharaUUID='" + NotifyCharaUUID + '\'' +
                ", ChangeNameWriteCharaUUID='" + ChangeNameWriteCharaUUID + '\'' +
                '}';
    }
}
