/*
 * Turns a fixed-layout character frame into a list of labelled setting items, with one layout per
 * frame type. The static get method keeps the raw frame in data, drops a 10-character header, then
 * cuts the rest into consecutive fields. Each field goes to a new BlueCatSetItemBean together with
 * a number, a raw unit string, a resource id and a display unit. Reading relies on str2 being
 * shortened after every field, so the order of fields in the code is the order of fields in the
 * frame. get is the only code here that fills the bean; callers then read it through getData and
 * getList.
 */
package com.ixreno.lib_base.bean.blue.cat;

import app.resources.ResourceIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one parsed settings frame: the raw text and the items cut from it, in frame order.
 */
public class BlueCatSetBean implements Serializable {
    /**
     * Whole input string exactly as passed to get, header included; it is stored even when the
     * type matches no case.
     */
    private String data;
    /**
     * Created at construction, so getList never returns null; for an unmatched type the list stays
     * empty.
     */
    private List<BlueCatSetItemBean> list=new ArrayList<>();

    /**
     * Leaves data null and the list empty; get is the code here that fills both.
     */
    public BlueCatSetBean() {
    }

    /**
     * str must be non-null and at least 10 characters long, or the header cut throws before the
     * type is even checked. It must then hold every field of the chosen layout, because each
     * substring(0, n) throws StringIndexOutOfBoundsException when fewer than n characters remain.
     * The handled types are 0, 1, 2, 31, 4 and 32. Any other value returns a bean with data set
     * and no items. Characters past the last field of a layout are ignored.
     */
    public static BlueCatSetBean get(String str,int type) {
        BlueCatSetBean blueCatSetBean = new BlueCatSetBean();
        blueCatSetBean.data = str;
        // skip the 10-character frame header before the field values
        String str2 = str.substring(10);
        // In every case the first constructor argument rises by one per 4 characters consumed. An
        // 8-character field therefore advances it by 2 and a 60-character field by 15; case 0
        // starts 60, 62, 64, then 66.
        switch (type) {
            case 0:
                // With the header removed, this field is characters 10 to 17 of str, the next is
                // 18 to 25, the third 26 to 33, and the 4-character delay 34 to 37.
                blueCatSetBean.list.add(new BlueCatSetItemBean(60, str2.substring(0, 8), "mV", ResourceIds.str_b_c_pack_ov_alarm,"V"));
                // Dropping the consumed prefix lets every field read from index 0. Skipping,
                // resizing or reordering one of these cuts shifts every later field in the case.
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(62, str2.substring(0, 8), "mV", ResourceIds.str_b_c_pack_ov_protection,"V"));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(64, str2.substring(0, 8), "mV", ResourceIds.str_b_c_pack_ov_release_protection,"V"));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(66, str2.substring(0, 4), "0.1S", ResourceIds.str_b_c_pack_ov_protection_delay_time,"S"));
                // setSelect acts on the last element of the list, so it must run right after the
                // add it belongs to and before the next add. Its third argument, 0.1f, matches the
                // 0.1S step in this field's unit string.
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(1, 255, 0.1f, 2);
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(67, str2.substring(0, 4), "mV", ResourceIds.str_b_c_cell_ov_alarm,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(68, str2.substring(0, 4), "mV", ResourceIds.str_b_c_cell_ov_protection,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(69, str2.substring(0, 4), "mV", ResourceIds.str_b_c_cell_ov_release_protection,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(70, str2.substring(0, 4), "0.1S", ResourceIds.str_b_c_cell_ov_protection_delay_time,"S"));
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(1, 255, 0.1f, 2);
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(71, str2.substring(0, 8), "mV", ResourceIds.str_b_c_pack_uv_alarm,"V"));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(73, str2.substring(0, 8), "mV", ResourceIds.str_b_c_pack_uv_protection,"V"));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(75, str2.substring(0, 8), "mV", ResourceIds.str_b_c_pack_uv_release_protection,"V"));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(77, str2.substring(0, 4), "0.1S", ResourceIds.str_b_c_pack_uv_protection_delay_time,"S"));
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(1, 255, 0.1f, 2);
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(78, str2.substring(0, 4), "mV", ResourceIds.str_b_c_cell_uv_alarm,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(79, str2.substring(0, 4), "mV", ResourceIds.str_b_c_cell_uv_protection,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(80, str2.substring(0, 4), "mV", ResourceIds.str_b_c_cell_uv_release_protection,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(81, str2.substring(0, 4), "0.1S", ResourceIds.str_b_c_cell_uv_protection_delay_time,"S"));
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(1, 255, 0.1f, 2);
                // Case 0 reads 6 fields of 8 characters and 10 of 4, 88 characters after the
                // header.
                break;
            // Case 1 reads eight 4-character fields, 32 characters in all, numbered 82 to 89
            // without gaps.
            case 1:
                blueCatSetBean.list.add(new BlueCatSetItemBean(82, str2.substring(0, 4), "A", ResourceIds.str_b_c_charging_oc_alarm,"A"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(83, str2.substring(0, 4), "A", ResourceIds.str_b_c_charging_oc_protection,"A"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(84, str2.substring(0, 4), "0.1S", ResourceIds.str_b_c_charging_oc_protection_delay_time,"S"));
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(1, 255, 0.1f, 2);
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(85, str2.substring(0, 4), "A", ResourceIds.str_b_c_discharging_oc_alarm,"A"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(86, str2.substring(0, 4), "A", ResourceIds.str_b_c_discharging_oc_protection,"A"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(87, str2.substring(0, 4), "0.1S", ResourceIds.str_b_c_discharging_oc_protection_delay_time,"S"));
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(1, 255, 0.1f, 2);
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(88, str2.substring(0, 4), "A", ResourceIds.str_b_c_discharging_oc_2_protection,"A"));
                str2 = str2.substring(4);
                // Unlike the other delays this one has a 0.025S unit, so setSelect gets 0.025f
                // with 3 as its last argument instead of 0.1f and 2.
                blueCatSetBean.list.add(new BlueCatSetItemBean(89, str2.substring(0, 4), "0.025S", ResourceIds.str_b_c_discharging_oc_2_protection_delay_time,"S"));
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(1, 255, 0.025f, 3);
                break;
            // Case 2 reads twenty-one 4-character fields, 84 characters in all, numbered 90 to 110
            // in one run. All of them carry the raw unit string 0.1C and the display unit ℃. None
            // of them gets a setSelect call.
            case 2:
                blueCatSetBean.list.add(new BlueCatSetItemBean(90, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_charging_ot_alarm,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(91, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_charging_ot_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(92, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_charging_ot_release_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(93, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_discharging_ot_alarm,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(94, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_discharging_ot_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(95, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_discharging_ot_release_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(96, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_charging_ut_alarm,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(97, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_charging_ut_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(98, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_charging_ut_release_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(99, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_discharging_ut_alarm,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(100, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_discharging_ut_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(101, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_discharging_ut_release_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(102, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_mosfet_ot_alarm,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(103, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_mosfet_ot_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(104, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_mosfetot_release_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(105, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_environment_ot_alarm,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(106, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_environment_ot_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(107, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_environment_ot_release_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(108, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_Environment_ut_alarm,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(109, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_Environment_ut_protection,"℃"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(110, str2.substring(0, 4), "0.1C", ResourceIds.str_b_c_Environment_ut_release_protection,"℃"));
                break;
            // Case 31 reads 44 characters: nine 4-character fields plus the 8-character field at
            // 113. That 8-character field is why the number after it is 115 rather than 114.
            case 31:
                blueCatSetBean.list.add(new BlueCatSetItemBean(111, str2.substring(0, 4), "mV", ResourceIds.str_b_c_balance_start_cell_voltage,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(112, str2.substring(0, 4), "mV", ResourceIds.str_b_c_balance_start_delta_voltage,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(113, str2.substring(0, 8), "mV", ResourceIds.str_b_c_pack_full_charge_voltage,"V"));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(115, str2.substring(0, 4), "mA", ResourceIds.str_b_c_pack_full_charge_current,"A"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(116, str2.substring(0, 4), "mV", ResourceIds.str_b_c_cell_sleep_voltage,"V"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(117, str2.substring(0, 4), "min", ResourceIds.str_b_c_cell_sleep_delay_time,"min"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(118, str2.substring(0, 4), "25uS", ResourceIds.str_b_c_short_circuit_protect_delay_time,"uS"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(119, str2.substring(0, 4), "%", ResourceIds.str_b_c_soc_alarm_threshold,"%"));
                // The SOC threshold gets setSelect arguments 0, 100, 1 and 0, matching its % unit,
                // in place of the 1, 255 pairing used by the delay fields.
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(0, 100, 1, 0);
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(120, str2.substring(0, 4), "A", ResourceIds.str_b_c_charging_oc_2_protection,"A"));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(121, str2.substring(0, 4), "0.025S", ResourceIds.str_b_c_charging_oc_2_protection_delay_time,"S"));
                // Same 0.025f and 3 setSelect arguments as the second discharge delay in case 1,
                // since this field also uses the 0.025S unit.
                blueCatSetBean.list.get(blueCatSetBean.list.size() - 1).setSelect(1, 255, 0.025f, 3);
                break;
            case 4:
                // Case 4 reads 56 characters after the header, with the 8-character fields at 126,
                // 128 and 130.
                blueCatSetBean.list.add(new BlueCatSetItemBean(122, str2.substring(0, 4), "", ResourceIds.str_b_c_can_protocol,""));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(123, str2.substring(0, 4), "", ResourceIds.str_b_c_485_protocol,""));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(124, str2.substring(0, 4), "C-1", ResourceIds.str_b_c_current_limiting_gear,""));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(125, str2.substring(0, 4), "A", ResourceIds.str_b_c_current_limiting_starting_current,"A"));
                str2 = str2.substring(4);
                // Items 126 to 133 pass false as a sixth constructor argument. Items 122 to 125,
                // 134 and 135 use the five-argument form.
                blueCatSetBean.list.add(new BlueCatSetItemBean(126, str2.substring(0, 8), "mV", ResourceIds.str_b_c_pack_voltage_calibration_value,"V", false));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(128, str2.substring(0, 8), "10mA", ResourceIds.str_b_c_pack_charging_current_calibration_value,"A", false));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(130, str2.substring(0, 8), "10mA", ResourceIds.str_b_c_pack_discharge_current_calibration_value,"A", false));
                str2 = str2.substring(8);
                blueCatSetBean.list.add(new BlueCatSetItemBean(132, str2.substring(0, 4), "", ResourceIds.str_b_c_current_zero_correction,"", false));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(133, str2.substring(0, 4), "", ResourceIds.str_b_c_number_of_pack_cells,"", false));
                str2 = str2.substring(4);
                // Unit strings such as C-1, C-2 and the empty ones above are handed over
                // unchanged. This method converts no field value in any case; it only slices the
                // text.
                blueCatSetBean.list.add(new BlueCatSetItemBean(134, str2.substring(0, 4), "C-2", ResourceIds.str_b_c_charging_mos,""));
                str2 = str2.substring(4);
                blueCatSetBean.list.add(new BlueCatSetItemBean(135, str2.substring(0, 4), "C-2", ResourceIds.str_b_c_discharge_mos,""));
                str2 = str2.substring(4);
                break;
            // Case 32 reads 220 characters: three 60-character fields and two 20-character ones,
            // all tagged ASCII. Three of the items take -1 as their number. 165 and 180 sit 15
            // apart, matching one 60-character field.
            case 32:
                blueCatSetBean.list.add(new BlueCatSetItemBean(-1, str2.substring(0, 60), "ASCII", ResourceIds.str_b_c_version_information,""));
                str2 = str2.substring(60);
                blueCatSetBean.list.add(new BlueCatSetItemBean(165, str2.substring(0, 60), "ASCII", ResourceIds.str_b_c_model_sn,""));
                str2 = str2.substring(60);
                blueCatSetBean.list.add(new BlueCatSetItemBean(180, str2.substring(0, 60), "ASCII", ResourceIds.str_b_c_packsn,""));
                str2 = str2.substring(60);
                blueCatSetBean.list.add(new BlueCatSetItemBean(-1, str2.substring(0, 20), "ASCII", ResourceIds.str_b_c_protocol_version,""));
                str2 = str2.substring(20);
                // The last field is read without a trailing cut, since nothing after it is parsed.
                blueCatSetBean.list.add(new BlueCatSetItemBean(-1, str2.substring(0, 20), "ASCII", ResourceIds.str_b_c_pack_name,""));
                break;
        }
        // Returned whether or not a case matched, so a caller can spot an unmatched type only by
        // the empty list.
        return blueCatSetBean;
    }

    /**
     * Returns the full frame, header included, not the remainder left after the fields were cut.
     */
    public String getData() {
        return data;
    }

    /**
     * Returns the list object itself, not a copy, so changes made by a caller show up in this
     * bean.
     */
    public List<BlueCatSetItemBean> getList() {
        return list;
    }

}
