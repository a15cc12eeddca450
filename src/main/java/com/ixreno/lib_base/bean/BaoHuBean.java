/*
 * Holds one protection entry as two Android string resource ids plus a count kept as text, and
 * resolves the ids to display strings through a Context.
 */
package com.ixreno.lib_base.bean;

import android.content.Context;

import java.io.Serializable;

public class BaoHuBean implements Serializable {
    private int nameShort;
    private int name;

    private String times;

    public BaoHuBean(int nameShort, int name, String times) {
        this.nameShort = nameShort;
        this.name = name;
        this.times = times;
    }

    public String getAllName(Context context) {
        // A nameShort of 0 means there is no short form. For example, resources A and B give "A
        // (B)", while a nameShort of 0 gives just "A".
        return this.nameShort == 0 ? context.getString(name) : (context.getString(name) + " (" + context.getString(nameShort) + ")");
    }

    public int getName() {
        return name;
    }

    public String getName(Context context) {
        return context.getString(this.name);
    }

    public int getNameShort() {
        return nameShort;
    }

    public String getNameShort(Context context) {
        return context.getString(this.nameShort);
    }
    /**
     * Like getNameShort, this resolves nameShort with no zero check, so it needs a nonzero
     * resource id.
     */
    public String getNameShortNone(Context context) {
        return   context.getString(this.nameShort);
    }
    public String getTimes() {
        return times;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setNameShort(int nameShort) {
        this.nameShort = nameShort;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
