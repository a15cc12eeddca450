/*
 * Holds one protection item with an int times, named either by a string or by an int id; each of
 * the two factories fills only one naming form.
 */
package com.ixreno.lib_base.bean;

import java.io.Serializable;

public class ProtectItemBean implements Serializable {
    private String name;
    private String nameShort;
    private int nameId;
    private int nameShortId;
    private int times;

    /**
     * Only nameId and times are set; name and nameShort stay null and nameShortId stays 0.
     */
    public static ProtectItemBean get(int nameId, int times){
        ProtectItemBean b = new ProtectItemBean();
        b.setNameId(nameId);
        b.setTimes(times);
        return b;
    }

    /**
     * Only name and times are set; nameId and nameShortId stay 0, so callers must check which
     * naming form was filled.
     */
    public static ProtectItemBean get(String name, int times){
        ProtectItemBean b = new ProtectItemBean();
        b.setName(name);
        b.setTimes(times);
        return b;
    }

    public String getName() {
        return name;
    }

    public int getNameId() {
        return nameId;
    }

    public String getNameShort() {
        return nameShort;
    }

    public int getNameShortId() {
        return nameShortId;
    }

    public int getTimes() {
        return times;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setNameShort(String nameShort) {
        this.nameShort = nameShort;
    }

    public void setNameShortId(int nameShortId) {
        this.nameShortId = nameShortId;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
