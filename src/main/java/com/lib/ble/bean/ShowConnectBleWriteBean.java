/*
 * Serializable pair of a write string and an integer code, both set by the constructor and each
 * replaceable through its own setter.
 */
package com.lib.ble.bean;

import java.io.Serializable;

public class ShowConnectBleWriteBean implements Serializable {
    private int code;
    private String write;

    public ShowConnectBleWriteBean(String write,int code) {
        this.write = write;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getWrite() {
        return write;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setWrite(String write) {
        this.write = write;
    }
}
