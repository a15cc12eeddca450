/*
 * Stores one item's state code and its name, either as string fields or as Android string resource
 * ids resolved through a Context; each constructor sets one form and leaves the other at null or
 * 0.
 */
package com.ixreno.lib_base.bean;

import android.content.Context;

import java.io.Serializable;

public class ProtectionItemBean implements Serializable {
    private int state = 0;
    private String name;
    private String nameShort ;
    private int nameId = 0;
    private int nameShortId = 0;
    private String message;

    public ProtectionItemBean(int state, int nameId, int nameShortId) {
        this.state = state;
        this.nameId = nameId;
        this.nameShortId = nameShortId;
    }

    public ProtectionItemBean(int state, int nameId) {
        this.state = state;
        this.nameId = nameId;
    }

    public ProtectionItemBean(int state, String name) {
        this.state = state;
        this.name = name;
    }

    public ProtectionItemBean(int state, String name, String nameShort) {
        this.state = state;
        this.name = name;
        this.nameShort = nameShort;
    }

    /**
     * Joins name and short name, so an item without a short-name id yields the name followed by
     * "()".
     */
    public String getAllName(Context context){return getName(context) + "(" + getNameShort(context) + ")";}

    /**
     * Always resolves nameId, never the string name field.
     */
    public String getName(Context context) {
        return context.getString(nameId);
    }

    public String getNameShort(Context context) {
        // 0 means no short name; it is the default whenever a constructor without nameShortId is
        // used.
        if(nameShortId == 0) return "";
        return context.getString(nameShortId);
    }

    public int getNameId() {
        return nameId;
    }

    public int getNameShortId() {
        return nameShortId;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the string field only; items built from resource ids give null here.
     */
    public String getName() {
        return name;
    }

    public String getNameShort() {
        return nameShort;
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

    public void setState(int state) {
        this.state = state;
    }
}
