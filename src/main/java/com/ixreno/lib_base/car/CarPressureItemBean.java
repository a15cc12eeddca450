/*
 * Parses one hex-encoded reading frame into display strings for pressure, temperature and battery
 * level, plus a leak flag. The constructor slices fixed character offsets out of the frame, uses
 * reverseBytes to flip the byte order of the four-byte values, scales them and keeps the raw frame
 * in data. The setters can overwrite any field afterwards.
 */
package com.ixreno.lib_base.car;

import app.util.DataFormatUtils;
import app.util.NumberUtil;
import app.util.HexUtil;

import java.io.Serializable;

public class CarPressureItemBean implements Serializable {

    private String name;

    private String data;
    private String temp;
    private String pressure;

    private String electricity;
    private boolean isLeakage;


    /**
     * Offsets count hex characters, so two characters make one byte. Any parse failure is caught
     * and printed, leaving every field at its default, name and data included, because those two
     * are assigned last.
     */
    public CarPressureItemBean(String name, String rxData) {
        try {
            String prefix = DataFormatUtils.substr(rxData, 14, 2);
            String cmd = DataFormatUtils.substr(rxData, 16, 2);
            String num = DataFormatUtils.substr(rxData, 18, 4);
            String deviceAddress = DataFormatUtils.substr(rxData, 22, 12);
            // multi-byte values arrive little-endian, so the bytes are reversed before parsing
            String pressure = DataFormatUtils.substr(rxData, 34, 8);
            byte[] pressureByte = HexUtil.hexToBytes(pressure);
            pressure = HexUtil.bytesToHex(reverseBytes(pressureByte));
            // Example: frame bytes A0860100 reverse to 000186A0, which is 100000; divided by 1000
            // that is 100, and times 0.14503773773 about 14.50, which is later cut to one decimal
            // for the pressure field.
            pressure = NumberUtil.formatDecimal(NumberUtil.hexToLong(pressure) / 1000f * 0.14503773773f, 2);

            String temp = DataFormatUtils.substr(rxData, 42, 8);
            byte[] tempByte = HexUtil.hexToBytes(temp);
            temp = HexUtil.bytesToHex(reverseBytes(tempByte));
            // Temperature is kept in hundredths: a reversed value of 00000A28 is 2600, giving
            // 26.00.
            temp = NumberUtil.formatDecimal(NumberUtil.hexToLong(temp) / 100f, 2);
            String electricity = DataFormatUtils.substr(rxData, 50, 2);
            electricity = NumberUtil.hexToDecimal(electricity);
            String isLeakage = DataFormatUtils.substr(rxData, 52, 2);
            this.temp = temp;
            this.pressure = NumberUtil.formatDecimalString(pressure, 1);
            this.electricity = electricity;
            // Only the exact byte 01 counts as a leak; any other value, 00 included, gives false.
            this.isLeakage = "01".equals(isLeakage);
            this.name = name;
            data = rxData;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public CarPressureItemBean(String rxData) {
        this("", rxData);
    }


    /**
     * Builds a new array with the order flipped and leaves the input untouched; an empty array
     * gives an empty array.
     */
    public static byte[] reverseBytes(byte[] bytes) {
        byte[] back = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            back[i] = bytes[bytes.length - 1 - i];
        }
        return back;
    }

    public String getData() {
        return data;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getName() {
        return name;
    }

    public String getPressure() {
        return pressure;
    }

    public String getTemp() {
        return temp;
    }


    public boolean isLeakage() {
        return isLeakage;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setLeakage(boolean leakage) {
        isLeakage = leakage;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    @Override
    public String toString() {
        return "CarPressureItemBean{" +
                "name='" + name + '\'' +
                ", data='" + data + '\'' +
                ", temp='" + temp + '\'' +
                ", pressure='" + pressure + '\'' +
                ", electricity='" + electricity + '\'' +
                ", isLeakage=" + isLeakage +
                '}';
    }

}
