/*
 * Splits a parameter response into fields at fixed positions. get strips the frame ends, then cuts
 * the remaining hex string at set character offsets. Each cut becomes an LBParameterItemBean that
 * handles its own decoding and editing. The convenience getters read items by list position, so
 * the order of the addItem calls is part of the contract. The static getData queues the fixed read
 * command through BleManager.
 */
package com.ixreno.lib_base.bean.lb;

import app.resources.ResourceIds;
import app.util.DataFormatUtils;
import app.battery.protocol.BleManager;

import com.ixreno.lib_base.bean.WriteBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LBParameterBean implements Serializable {

    //总容量
    private String capacity;
    private int ntcNum;
    private List<LBParameterItemBean> lists;
    private String data;

    public LBParameterBean() {
    }

    /**
     * start and length count hex characters, so length 2 is one byte and length 4 is two bytes.
     * The item keeps start because its decoding is chosen by that offset.
     */
    public static void addItem(List<LBParameterItemBean> list, int nameId, int start, int length, String data, String unit, int type) {
        list.add(LBParameterItemBean
                .get(nameId, start, length, DataFormatUtils.substr(data, start, length), unit, type));
    }

    public static LBParameterBean get(String data) {
        int length = data.length();
        // Drops the first 6 and the last 4 characters, and the offsets below count from the start
        // of what remains. The last field ends at character 66, so the input needs at least 76
        // characters.
        data = data.substring(6, length - 4);

        LBParameterBean bean = new LBParameterBean();
        bean.setData(data);
        List<LBParameterItemBean> list = new ArrayList<>();


        // getBatteryNum, getNtcNum and getCapacity read list positions 1, 2 and 3. Inserting or
        // reordering entries here shifts what those getters return.
        addItem(list, ResourceIds.str_lb_set_data_length, 0, 2, data, "", 0);
        addItem(list, ResourceIds.str_lb_set_battery_num, 2, 2, data, "", 0);
        addItem(list, ResourceIds.str_lb_set_ntc_num, 4, 2, data, "", 0);
        addItem(list, ResourceIds.str_lb_set_total_capacity, 6, 4, data, "Ah", 0);

        addItem(list, ResourceIds.str_lb_set_over_charge_voltage, 10, 4, data, "mV", 0);
        addItem(list, ResourceIds.str_lb_set_over_charge_recovery_voltage, 14, 4, data, "mV", 0);
        addItem(list, ResourceIds.str_equalizing_voltage, 18, 4, data, "mV", 0);
        addItem(list, ResourceIds.str_lb_set_over_discharge_recovery_voltage, 22, 4, data, "mV", 0);
        addItem(list, ResourceIds.str_lb_set_over_discharge_voltage, 26, 4, data, "mV", 0);

        addItem(list, ResourceIds.str_lb_set_single_section_differential_pressure_alarm_voltage, 30, 4, data, "mV", 0);
        addItem(list, ResourceIds.str_lb_set_equalizing_differential_opening_voltage, 34, 4, data, "mV", 0);

        // Type 1 marks the six fields at offsets 38 to 48 as option lists. LBParameterItemBean
        // maps each of these offsets to its option table.
        addItem(list, ResourceIds.str_lb_set_charging_overcurrent_protection_voltage, 38, 2, data, "mV", 1);
        addItem(list, ResourceIds.str_lb_set_charging_overcurrent_protection_delay, 40, 2, data, "mS", 1);
        addItem(list, ResourceIds.str_lb_set_discharge_overcurrent_protection_voltage, 42, 2, data, "mV", 1);
        addItem(list, ResourceIds.str_lb_set_discharge_overcurrent_protection_delay, 44, 2, data, "mS", 1);
        addItem(list, ResourceIds.str_lb_set_short_circuit_protection_voltage, 46, 2, data, "mV", 1);
        addItem(list, ResourceIds.str_lb_set_short_circuit_protection_delay, 48, 2, data, "uS", 1);


        addItem(list, ResourceIds.str_lb_set_charging_high_temperature_alarm, 50, 2, data, "℃", 0);
        addItem(list, ResourceIds.str_lb_set_charging_high_temperature_alarm_recovery, 52, 2, data, "℃", 0);
        addItem(list, ResourceIds.str_lb_set_charging_low_temperature_alarm_recovery, 54, 2, data, "℃", 0);
        addItem(list, ResourceIds.str_lb_set_charging_low_temperature_alarm, 56, 2, data, "℃", 0);

        addItem(list, ResourceIds.str_lb_set_discharge_high_temperature_alarm, 58, 2, data, "℃", 0);
        addItem(list, ResourceIds.str_lb_set_discharge_high_temperature_alarm_recovery, 60, 2, data, "℃", 0);
        addItem(list, ResourceIds.str_lb_set_discharge_low_temperature_alarm_recovery, 62, 2, data, "℃", 0);
        addItem(list, ResourceIds.str_lb_set_discharge_low_temperature_alarm, 64, 2, data, "℃", 0);


        bean.setLists(list);
        return bean;
    }

    public static void getData() {
        BleManager.prependWriteBeans(new WriteBean("3A0143440A", 0x221));

    }

    public int getBatteryNum() {
        // Parses the item's getValue, which for offset 2 is the plain decimal of the hex, e.g. 10
        // for 0A. A pending edit on that item is parsed instead of the device value.
        return Integer.parseInt(lists.get(1).getValue());
    }

    public String getCapacity() {
        // Offset 6 is shown in tenths, so raw 01F4 returns 50.0.
        return lists.get(3).getValue();
    }

    public List<LBParameterItemBean> getLists() {
        return lists;
    }

    public int getNtcNum() {
        return Integer.parseInt(lists.get(2).getValue());
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLists(List<LBParameterItemBean> lists) {
        this.lists = lists;
    }

}
