/*
 * Bmob data record for one notification, holding the app name, the notification text, a numeric
 * phone id, a phone name and a time kept as a string. Each field has a plain getter and setter
 * with no checks, so nulls and any text are stored as given.
 */
package com.ixreno.lib_base.bmob;

import cn.bmob.v3.BmobObject;

public class BmobNotifyBean extends BmobObject {
    private String appName;
    private String notify;
    private long phoneId;
    private String phoneName;
    private String time;

    public String getAppName() {
        return appName;
    }

    public String getNotify() {
        return notify;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getTime() {
        return time;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
