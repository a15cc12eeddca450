/*
 * Represents a scanned Bluetooth LE device stored by ObjectBox, keeping its advertised name, MAC
 * address and signal strength. Connection state is not stored; it is looked up by MAC through
 * BleManager on each call. getName asks a MAC-keyed name cache and passes the stored name along,
 * while getDeviceName returns the stored name unchanged.
 */
package com.ixreno.lib_base.bean;

import app.util.DeviceNameCache;
import app.util.NumberUtil;
import app.util.ParseUtils;
import app.battery.protocol.BleManager;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

@Entity
public class BleBean implements Serializable, Comparable<BleBean> {
    public long id;
    private String name;
    private String mac;
    private int rssi;

    public BleBean() {
    }

    public BleBean(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }


    /**
     * Puts connected devices first and orders each group by descending RSSI: with this at -50 and
     * the other at -70, -70 - (-50) = -20 is negative, so this one sorts first.
     */
    @Override
    public int compareTo(BleBean bleBean) {
        boolean connect1 = bleBean.isConnect();
        boolean connect2 = isConnect();
        if (connect1 && connect2) {
            return bleBean.getRssi() - getRssi();
        }
        if (connect1 && !connect2) {
            return 1;
        }
        if (!connect1 && connect2) {
            return -1;
        }
        return bleBean.getRssi() - getRssi();
    }

    public int getCheckImg(int img1, int img0) {
        return isConnect() ? img1 : img0;
    }

    public String getDeviceName() {
        return name;
    }

    // rough distance estimate from the signal strength
    public String getDistance() {
        // Uses -75 dBm as 1 m and a path-loss exponent of 2, so an RSSI of -95 gives
        // 10^((95-75)/20) = "10.00m"; Math.abs makes +95 give the same result.
        return NumberUtil.formatDecimal(Math.pow(10, (Math.abs(rssi) - 75.0F) / (10 * 2.0F)), 2) + "m";
    }

    public float getDistanceF() {
        return ParseUtils.parseFloat(NumberUtil.formatDecimal(Math.pow(10, (Math.abs(rssi) - 75.0F) / (10 * 2.0F)), 2));
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return DeviceNameCache.getNameByMac(mac, name);
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Maps RSSI to 0-4 bars in 10 dBm bands with strict bounds: -65 gives 3, exactly -60 falls to
     * 3 and anything at -90 or below gives 0.
     */
    public int getRssiImgIndex() {
        if (rssi > -60) {
            return 4;
        } else if (rssi > -70) {
            return 3;
        } else if (rssi > -80) {
            return 2;
        } else if (rssi > -90) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean isConnect() {
        return BleManager.isDeviceConnected(mac);
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "BleBean{" +
                "name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", rssi=" + rssi +
                '}';
    }
}
