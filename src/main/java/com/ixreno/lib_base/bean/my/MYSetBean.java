/*
 * Splits one hex-text settings reply into a list of MYSetItemBean entries for one of five setting
 * groups. MYSetBean.get drops a 12-character prefix, then walks the rest left to right. It cuts
 * fixed-width fields and hands each to MYSetItemBean.get with a key, a string resource id, a
 * divisor, a decimal count and a unit. Each field is consumed by reassigning data to its remaining
 * suffix, so the order of the statements is the wire layout itself. The group number picks which
 * layout is applied, and it is kept on the bean along with the untouched input.
 */
package com.ixreno.lib_base.bean.my;

import app.resources.ResourceIds;
import app.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one parsed settings group; both it and MYSetItemBean implement Serializable, so the whole
 * item list can be serialized together with the bean.
 */
public class MYSetBean implements Serializable {

    /**
     * Stored exactly as passed to get; a value outside 0 to 4 is kept too and simply leaves the
     * list empty.
     */
    private int type; //0保护电压 1温度保护 2电流 3均衡 4其他
    /**
     * The full input as received, prefix included; only toString reads it, and it is never parsed
     * again.
     */
    private String data;
    /**
     * Created with the bean, so getList never returns null; get only appends to it, in wire order.
     */
    private List<MYSetItemBean> list = new ArrayList<>();

    /**
     * Most fields are 4 hex characters wide; group 4 also has three 8-character fields. Every read
     * is data.substring(0, width), followed by data = data.substring(width). Input shorter than
     * the layout needs throws StringIndexOutOfBoundsException, and null input fails with
     * NullPointerException no later than the first substring. Minimum lengths, counting the
     * 12-character prefix, are: group 0 needs 116, group 1 needs 100, group 2 needs 76, group 3
     * needs 32, group 4 needs 104, and any other type needs 12. Extra trailing characters are
     * ignored.
     */
    public static MYSetBean get(String data, int type) {
        // The raw input is logged before any parsing, ahead of the substring calls that can throw.
        LogUtil.debug("----------> MYSetBean -->" + data);
        MYSetBean bean = new MYSetBean();
        // Saved before the prefix is cut, so toString shows the input as received.
        bean.data = data;
        // The first 12 characters are never parsed; every character position given below counts
        // from the character after them.
        data = data.substring(12);
        bean.type = type;
        // Voltage group: 14 fields, two unread fields, then 10 warning fields, giving 24 items
        // from 104 characters. Cell values use divisor 1000 with 3 decimals, so a field reading
        // 3650 becomes 3650 / 1000 = 3.65. Pack values use divisor 10 with 1 decimal, so 584
        // becomes 58.4.
        if (type == 0) {
            //保护电压
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_OV_Protect", ResourceIds.str_my_cell_ov_protect, 1000, 3, "V"));
            // Each reassignment drops the field just read; leaving one out would make the next
            // entry reread the same four characters and shift every later field.
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_OV_Recover", ResourceIds.str_my_cell_ov_recover, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_OV2_Protect", ResourceIds.str_my_cell_ov2_protect, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_OV2_Recover", ResourceIds.str_my_cell_ov2_recover, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PACK_OV_Protect", ResourceIds.str_my_pack_ov_protect, 10, 1, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PACK_OV_Recover", ResourceIds.str_my_pack_ov_recover, 10, 1, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_UV_Protect", ResourceIds.str_my_cell_uv_protect, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_UV_Recover", ResourceIds.str_my_cell_uv_recover, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_UV2_Protect", ResourceIds.str_my_cell_uv2_protect, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_UV2_Recover", ResourceIds.str_my_cell_uv2_recover, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PACK_UV_Protect", ResourceIds.str_my_pack_uv_protect, 10, 1, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PACK_UV_Recover", ResourceIds.str_my_pack_uv_recover, 10, 1, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_Voltaget_Difference_Protec", ResourceIds.str_my_cell_voltaget_difference_protec, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_Voltaget_Difference_Recover", ResourceIds.str_my_cell_voltaget_difference_recover, 1000, 3, "V"));
            data = data.substring(4);
            // This cut and the next skip two 4-character fields, characters 56 to 63, that produce
            // no item; the warning fields start at character 64.
            data = data.substring(4);
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_OV_Warning", ResourceIds.str_my_cell_ov_warning, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_OV_Warning_Recover", ResourceIds.str_my_cell_ov_warning_recover, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PACK_OV_Warning", ResourceIds.str_my_pack_ov_warning, 10, 1, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PACK_OV_Warning_Recover", ResourceIds.str_my_pack_ov_warning_recover, 10, 1, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_UV_Warning", ResourceIds.str_my_cell_uv_warning, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_UV_Warning_Recover", ResourceIds.str_my_cell_uv_warning_recover, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PACK_UV_Warning", ResourceIds.str_my_pack_uv_warning, 10, 1, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PACK_UV_Warning_Recover", ResourceIds.str_my_pack_uv_warning_recover, 10, 1, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_Voltaget_Difference_Warning", ResourceIds.str_my_cell_voltaget_difference_warning, 1000, 3, "V"));
            data = data.substring(4);
            // Last read of the group, at characters 100 to 103; nothing is consumed after it, and
            // leftover data is not checked.
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CELL_Voltaget_Difference_Warning_Recover", ResourceIds.str_my_cell_voltaget_difference_warning_recover, 1000, 3, "V"));
        } else if (type == 1) {
            //温度保护
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_OT_Protect", ResourceIds.str_my_pack_ch_ot_protect, 0, 0, "℃"));
            // Temperature group: unit ℃ sends MYSetItemBean down its ℃ branch, so the divisor and
            // decimals passed as 0 are never used for these items. The layout is ten fields, two
            // skipped, then ten warning fields, giving 20 items from 88 characters.
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_OT_Recover", ResourceIds.str_my_pack_ch_ot_recover, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_DIS_OT_Protect", ResourceIds.str_my_pack_dis_ot_protect, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_DIS_OT_Recover", ResourceIds.str_my_pack_dis_ot_recover, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_Power_OT_Protect", ResourceIds.str_my_pack_power_ot_protect, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_Power_OT_Recover", ResourceIds.str_my_pack_power_ot_recover, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_UT_Protect", ResourceIds.str_my_pack_ch_ut_protect, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_UT_Recover", ResourceIds.str_my_pack_ch_ut_recover, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_DIS_UT_Protect", ResourceIds.str_my_pack_dis_ut_protect, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_DIS_UT_Recover", ResourceIds.str_my_pack_dis_ut_recover, 0, 0, "℃"));
            data = data.substring(4);
            // Skips two fields, characters 40 to 47, without adding items.
            data = data.substring(4);
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_OT_Warning", ResourceIds.str_my_pack_ch_ot_warning, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_OT_Warning_Recover", ResourceIds.str_my_pack_ch_ot_warning_recover, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_DIS_OT_Warning", ResourceIds.str_my_pack_dis_ot_warning, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_DIS_OT_Warning_Recover", ResourceIds.str_my_pack_dis_ot_warning_recover, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "MOS_UT_Warning", ResourceIds.str_my_mos_ut_warning, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "MOS_UT_Warning_Recover", ResourceIds.str_my_mos_ut_warning_recover, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_UT_Warning", ResourceIds.str_my_pack_ch_ut_warning, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_UT_Warning_Recover", ResourceIds.str_my_pack_ch_ut_warning_recover, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_DIS_UT_Warning", ResourceIds.str_my_pack_dis_ut_warning, 0, 0, "℃"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_DIS_UT_Warning_Recover", ResourceIds.str_my_pack_dis_ut_warning_recover, 0, 0, "℃"));
        } else if (type == 2) {
            //电流
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CH_OC_Protect", ResourceIds.str_my_ch_oc_protect, 10, 1, "A"));
            // Current group: eight fields, two skipped, then six, giving 14 items from 64
            // characters. Entries with divisor 1 show the raw number in the given unit.
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CH_OC_Protect_Delay", ResourceIds.str_my_ch_oc_protect_delay, 1, 0, "S"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "DIS_OC_Protect", ResourceIds.str_my_dis_oc_protect, 10, 1, "A"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "DIS_OC_Protect_Delay", ResourceIds.str_my_dis_oc_protect_delay, 1, 1, "S"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "DIS_OC2_Protect", ResourceIds.str_my_dis_oc2_protect, 10, 2, "A"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "DIS_OC2_Protect_Delay", ResourceIds.str_my_dis_oc2_protect_delay, 1, 0, "mS"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Short_Circuit_Current", ResourceIds.str_my_short_circuit_current, 1, 0, "A"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Short_Circuit_Delay", ResourceIds.str_my_short_circuit_delay, 1, 0, "uS"));
            data = data.substring(4);
            // Skips characters 32 to 39; the warning fields start at 40.
            data = data.substring(4);
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CH_OC_Warning", ResourceIds.str_my_ch_oc_warning, 10, 1, "A"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "CH_OC_Warning_Recover", ResourceIds.str_my_ch_oc_warning_recover, 10, 1, "A"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "DIS_OC_Warning", ResourceIds.str_my_dis_oc_warning, 10, 1, "A"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "DIS_OC_Warning_Recover", ResourceIds.str_my_dis_oc_warning_recover, 10, 1, "A"));
            data = data.substring(4);
            // Both SOC warnings carry an empty unit, so getValueUnit shows just the number.
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_SOC1_Warning", ResourceIds.str_my_pack_soc1_warning, 1, 0, ""));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_SOC2_Warning", ResourceIds.str_my_pack_soc2_warning, 1, 0, ""));
        } else if (type == 3) {
            //均衡
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Balance_Hig_Voltage", ResourceIds.str_my_balance_hig_voltage, 1000, 3, "V"));
            // Balance group: five consecutive 4-character fields, 20 characters in all. The first
            // four use divisor 1000, and the last is unitless with divisor 1.
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Balance_Start_Voltage", ResourceIds.str_my_balance_start_voltage, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Balance_Difference", ResourceIds.str_my_balance_difference, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Balance_Off_Difference", ResourceIds.str_my_balance_off_difference, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Balance_Current", ResourceIds.str_my_balance_current, 1, 0, ""));
        } else if (type == 4) {
            //其他
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "PackCellType", ResourceIds.str_my_packcelltype, 1, 0, ""));
            // Other-settings group: five 4-character fields, three 8-character fields, eleven
            // voltage-table fields from 100 down to 0, and one mode field, giving 20 items from 92
            // characters. PackCellType is parsed like any other field, though MYSetItemBean
            // displays it as fixed text.
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_Cell_Num_Set", ResourceIds.str_my_pack_cell_num_set, 1, 0, "S"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "UV_RES_Compensator", ResourceIds.str_my_uv_res_compensator, 10, 1, "mR"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_OFF_Voltage", ResourceIds.str_my_pack_off_voltage, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "Pack_CH_MaxCurrent", ResourceIds.str_my_pack_ch_maxcurrent, 10, 1, "A"));
            data = data.substring(4);
            // An 8-character field is read and consumed as one unit; divisor 1000000 turns a
            // reading of 50000000 into 50.0 with 1 decimal.
            bean.list.add(MYSetItemBean.get(data.substring(0, 8), "Pack_Physics_AH", ResourceIds.str_my_pack_physics_ah, 1000000, 1, "Ah"));
            // Must cut 8, not 4, to stay aligned with the 8-character read above.
            data = data.substring(8);
            bean.list.add(MYSetItemBean.get(data.substring(0, 8), "Pack_Remain_AH_Set_L", ResourceIds.str_my_pack_remain_ah_set_l, 1000000, 1, "Ah"));
            data = data.substring(8);
            bean.list.add(MYSetItemBean.get(data.substring(0, 8), "Pack_All_AH_Set", ResourceIds.str_my_pack_all_ah_set, 1000000, 1, "Ah"));
            data = data.substring(8);
            // From here fields are 4 characters again, starting at character 44.
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_100", ResourceIds.str_my_v_soc_tab_100, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_90", ResourceIds.str_my_v_soc_tab_90, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_80", ResourceIds.str_my_v_soc_tab_80, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_70", ResourceIds.str_my_v_soc_tab_70, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_60", ResourceIds.str_my_v_soc_tab_60, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_50", ResourceIds.str_my_v_soc_tab_50, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_40", ResourceIds.str_my_v_soc_tab_40, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_30", ResourceIds.str_my_v_soc_tab_30, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_20", ResourceIds.str_my_v_soc_tab_20, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_10", ResourceIds.str_my_v_soc_tab_10, 1000, 3, "V"));
            data = data.substring(4);
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "V_SOC_Tab_0", ResourceIds.str_my_v_soc_tab_0, 1000, 3, "V"));
            data = data.substring(4);
            // Final read, at characters 88 to 91; it is not consumed.
            bean.list.add(MYSetItemBean.get(data.substring(0, 4), "SOC_Adjusting_Mode", ResourceIds.str_my_soc_adjusting_mode, 1, 0, ""));
        }

        // For a type outside 0 to 4 the bean comes back with an empty list, but only after the
        // 12-character cut has succeeded.
        return bean;
    }

    /**
     * Returns the bean's own list, so changes made through it, such as setChangeValue on an item,
     * are seen by later readers of this bean.
     */
    public List<MYSetItemBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Includes the raw input and each item's toString, so the text can be long.
        return "MYSetBean{" +
                "type=" + type +
                ", data='" + data + '\'' +
                ", list=" + list +
                '}';
    }
}
