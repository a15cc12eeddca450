package com.ixreno.lib_base.bean;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

/**
 * One protection item of a device at a moment: name and short name are string resource ids,
 * isErr tells whether the item was tripped. Tripped items are stored as alarm rows.
 */
@Entity
public class BaoCuoBean implements Serializable {
    /**
     * The store's id. A value of 0 lets the store assign one on put.
     */
    public long id;
    private String mac;
    private String bleName;
    private int name;
    private int nameShort;
    /**
     * Neither constructor sets this field.
     */
    private String nameShortStr;
    private String date;
    private boolean isErr;

    /**
     * The store creates objects through this constructor, as USE_NO_ARG_CONSTRUCTOR in MyObjectBox
     * requires.
     */
    public BaoCuoBean() {
    }

    public BaoCuoBean(String mac, String bleName, int name, int nameShort, boolean isErr, String date) {
        this.mac = mac;
        this.bleName = bleName;
        this.name = name;
        this.nameShort = nameShort;
        this.isErr = isErr;
        this.date = date;
    }

    public String getMac() {
        return mac;
    }

    public String getBleName() {
        return bleName;
    }

    public int getName() {
        return name;
    }

    public int getNameShort() {
        return nameShort;
    }

    public String getNameShortStr() {
        return nameShortStr;
    }

    public String getDate() {
        return date;
    }

    public boolean isErr() {
        return isErr;
    }
}
