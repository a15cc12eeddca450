/*
 * Holds eight history extremes as text: minimum and maximum voltage, cell, cell temperature,
 * charge current and discharge current. Values are stored already formatted and never parsed here,
 * and every field is a String, so the whole object serializes.
 */
package com.ixreno.lib_base.bean;

import java.io.Serializable;

public class FmtHistoryMaxMin implements Serializable {
    /**
     * No constructor or default sets any field, so each getter returns null until its setter has
     * run.
     */
    private String minVoltage;
    private String maxVoltage;
    private String maxCell;
    private String minCell;
    private String maxCellTemp;
    private String minCellTemp;
    /**
     * The getter and setter for this field use the same spelling, so callers must use
     * getChargeCaxCurrent and setChargeCaxCurrent.
     */
    private String chargeCaxCurrent;
    private String dischargeMaxCurrent;

    public String getChargeCaxCurrent() {
        return chargeCaxCurrent;
    }

    public String getDischargeMaxCurrent() {
        return dischargeMaxCurrent;
    }

    public String getMaxCell() {
        return maxCell;
    }

    public String getMaxCellTemp() {
        return maxCellTemp;
    }

    public String getMaxVoltage() {
        return maxVoltage;
    }

    public String getMinCell() {
        return minCell;
    }

    public String getMinCellTemp() {
        return minCellTemp;
    }

    public String getMinVoltage() {
        return minVoltage;
    }

    public void setChargeCaxCurrent(String chargeCaxCurrent) {
        this.chargeCaxCurrent = chargeCaxCurrent;
    }

    public void setDischargeMaxCurrent(String dischargeMaxCurrent) {
        this.dischargeMaxCurrent = dischargeMaxCurrent;
    }

    public void setMaxCell(String maxCell) {
        this.maxCell = maxCell;
    }

    public void setMaxCellTemp(String maxCellTemp) {
        this.maxCellTemp = maxCellTemp;
    }

    public void setMaxVoltage(String maxVoltage) {
        this.maxVoltage = maxVoltage;
    }

    public void setMinCell(String minCell) {
        this.minCell = minCell;
    }

    public void setMinCellTemp(String minCellTemp) {
        this.minCellTemp = minCellTemp;
    }

    public void setMinVoltage(String minVoltage) {
        this.minVoltage = minVoltage;
    }
}
