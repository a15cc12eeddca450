/*
 * Carries a hex command string with an int notify code and a change-name flag, and converts the
 * text to bytes on request.
 */
package com.ixreno.lib_base.bean;

import app.util.HexUtil;

import java.io.Serializable;

public class WriteBean implements Serializable {
    private String writeData;
    private int notifyCode;
    private boolean isChangeName = false;

    public WriteBean(String writeData, int notifyCode){
        // Spaces are removed, so "AA 01 FF" is stored as "AA01FF"; a null argument throws here.
        this.writeData = writeData.replaceAll(" ","");
        this.notifyCode = notifyCode;
    }

    public int getNotifyCode() {
        return notifyCode;
    }

    public String getWriteData() {
        return writeData;
    }

    public byte[] getWriteDataOnByte() {
        return HexUtil.hexToBytes(writeData);
    }

    @Override
    public String toString() {
        // The change-name flag is not included.
        return "WriteBean{" +
                "writeData='" + writeData + '\'' +
                ", notifyCode=" + notifyCode +
                '}';
    }

    public boolean isChangeName() {
        return isChangeName;
    }

    public void setChangeName(boolean changeName) {
        isChangeName = changeName;
    }

    public void setNotifyCode(int notifyCode) {
        this.notifyCode = notifyCode;
    }

    public void setWriteData(String writeData) {
        // Stores the text as given, without removing spaces as the constructor does.
        this.writeData = writeData;
    }
}
