/*
 * Wraps a list of BatteryErrorBean entries together with a boolean flag, and is Serializable so
 * both can travel as one object.
 */
package com.ixreno.lib_base.bean;

import java.io.Serializable;
import java.util.List;

public class BatteryErrorListBean implements Serializable {
    private boolean userId = false;
    private List<BatteryErrorBean> list;

    public List<BatteryErrorBean> getList() {
        return list;
    }

    public boolean isUserId() {
        return userId;
    }

    public void setList(List<BatteryErrorBean> list) {
        this.list = list;
    }

    public void setUserId(boolean userId) {
        this.userId = userId;
    }

    /**
     * Prints only the list and leaves out userId, so two beans that differ only in that flag print
     * the same.
     */
    @Override
    public String toString() {
        return "BaoCuoListBean{" +
                "list=" + list +
                '}';
    }
}
