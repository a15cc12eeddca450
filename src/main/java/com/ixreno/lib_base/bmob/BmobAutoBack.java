/*
 * Bmob data record pairing an app name with a boolean back flag; its getters and setters only read
 * and write those two fields.
 */
package com.ixreno.lib_base.bmob;

import cn.bmob.v3.BmobObject;

public class BmobAutoBack extends BmobObject {
    private String appName;
    private boolean isBack;

    public String getAppName() {
        return appName;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}
