/*
 * Holds one error flag: a label given either as a String or as an int id, plus whether that error
 * is currently set.
 */
package com.ixreno.lib_base.bean;

import java.io.Serializable;

public class BatteryErrorBean implements Serializable {
    private String name;
    private int nameId;
    private boolean isErr;

    /**
     * Leaves name null, so a reader must know which constructor was used before relying on
     * getName.
     */
    public BatteryErrorBean(int nameId, boolean isErr) {
        this.nameId = nameId;
        this.isErr = isErr;
    }

    /**
     * Leaves nameId at 0.
     */
    public BatteryErrorBean(String name, boolean isErr) {
        this.name = name;
        this.isErr = isErr;
    }

    public String getName() {
        return name;
    }

    public int getNameId() {
        return nameId;
    }

    public boolean isErr() {
        return isErr;
    }

    public void setErr(boolean err) {
        isErr = err;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    @Override
    public String toString() {
        return "BaoCuoBean{" +
                "name='" + name + '\'' +
                ", nameId=" + nameId +
                ", isErr=" + isErr +
                '}';
    }
}
