/*
 * Collects KeyValueBean entries into two lists, one through addTimes and one through addLast; both
 * start empty, are never null and are returned live, so callers see and can change later
 * additions.
 */
package com.ixreno.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JHProtectionTimesBean implements Serializable {
    private List<KeyValueBean> listTimes = new ArrayList<>();
    private List<KeyValueBean> ListLast = new ArrayList<>();

    public List<KeyValueBean> getListLast() {
        return ListLast;
    }

    public List<KeyValueBean> getListTimes() {
        return listTimes;
    }

    public void addLast(KeyValueBean b){
        ListLast.add(b);
    }

    public void addTimes(KeyValueBean b){
        listTimes.add(b);
    }

}
