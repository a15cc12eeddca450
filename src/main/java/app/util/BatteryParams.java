/*
 * Builds the full list of battery parameter entries in a fixed order. Each AdvancedBean gets a
 * label resolved from AppResourceIds, a unit label, a 14-character hex string and an int, and most
 * then get a setCanChange call with a character and one to three ints. The context is used only
 * for getString, and every call returns a new list, so labels follow the locale of the context at
 * build time. A list built before a language change keeps the old labels until it is built again.
 * Each combination of hex string and final constructor int appears only once, though many hex
 * strings are shared.
 */
package app.util;

import android.content.Context;

import app.resource.ids.AppResourceIds;

import com.ixreno.lib_base.bean.AdvancedBean;

import java.util.ArrayList;
import java.util.List;

public class BatteryParams {

    public static List<AdvancedBean> buildParams(Context context) {
        List<AdvancedBean> listAllBatteryParam = new ArrayList<>();

        // The two-argument setCanChange form follows a pattern across the list. Every entry whose
        // final constructor int is 3 passes 1000, those with 2 pass 100, and those with 1 pass 10.
        // A new entry of the same kind should keep that pairing.
        AdvancedBean baohu_0 = new AdvancedBean(context.getString(AppResourceIds.str_baohu_0), "V", "DDA52400FFDC77", 3);
        baohu_0.setCanChange('$', 1000);
        listAllBatteryParam.add(baohu_0);

        AdvancedBean cell_OV_release = new AdvancedBean(context.getString(AppResourceIds.cell_OV_release), "V", "DDA52500FFDB77", 3);
        cell_OV_release.setCanChange('%', 1000);
        listAllBatteryParam.add(cell_OV_release);

        // Delay entries come in pairs that share the hex string and character and pass the same
        // last two ints to setCanChange. Here the pair uses 2 and 5: this entry passes 2 as its
        // own value and its partner below passes 5.
        AdvancedBean ov_release_delay = new AdvancedBean(context.getString(AppResourceIds.cell_OV_release_delay), "S", "DDA53D00FFC377", 4);
        ov_release_delay.setCanChange('=', 2, 2, 5);
        listAllBatteryParam.add(ov_release_delay);

        AdvancedBean cell_under_voltage = new AdvancedBean(context.getString(AppResourceIds.cell_under_voltage), "V", "DDA52600FFDA77", 3);
        cell_under_voltage.setCanChange('&', 1000);
        listAllBatteryParam.add(cell_under_voltage);

        AdvancedBean cell_UV_release = new AdvancedBean(context.getString(AppResourceIds.cell_UV_release), "V", "DDA52700FFD977", 3);
        cell_UV_release.setCanChange('\'', 1000);
        listAllBatteryParam.add(cell_UV_release);

        // Partner of ov_release_delay: same hex string, same character and same 2–5 range. Its
        // second argument is the upper bound 5, and its constructor int is 5 rather than 4.
        AdvancedBean uv_release_delay = new AdvancedBean(context.getString(AppResourceIds.cell_UV_release_delay), "S", "DDA53D00FFC377", 5);
        uv_release_delay.setCanChange('=', 5, 2, 5);
        listAllBatteryParam.add(uv_release_delay);

        // Pack-level voltages use constructor int 2 with 100, unlike the cell voltages above,
        // which use 3 with 1000.
        AdvancedBean pack_over_voltage = new AdvancedBean(context.getString(AppResourceIds.pack_over_voltage), "V", "DDA52000FFE077", 2);
        pack_over_voltage.setCanChange(' ', 100);
        listAllBatteryParam.add(pack_over_voltage);

        AdvancedBean pack_OV_release = new AdvancedBean(context.getString(AppResourceIds.pack_OV_release), "V", "DDA52100FFDF77", 2);
        pack_OV_release.setCanChange('!', 100);
        listAllBatteryParam.add(pack_OV_release);

        // Second delay pair, with range 8–11. This entry takes the lower bound 8 and constructor
        // int 4, and pack_UV_release_delay takes 11 and int 5.
        AdvancedBean pack_OV_release_delay = new AdvancedBean(context.getString(AppResourceIds.pack_OV_release_delay), "S", "DDA53C00FFC477", 4);
        pack_OV_release_delay.setCanChange('<', 8, 8, 11);
        listAllBatteryParam.add(pack_OV_release_delay);

        AdvancedBean pack_under_voltage = new AdvancedBean(context.getString(AppResourceIds.pack_under_voltage), "V", "DDA52200FFDE77", 2);
        pack_under_voltage.setCanChange('"', 100);
        listAllBatteryParam.add(pack_under_voltage);

        AdvancedBean pack_UV_release = new AdvancedBean(context.getString(AppResourceIds.pack_UV_release), "V", "DDA52300FFDD77", 2);
        pack_UV_release.setCanChange('#', 100);
        listAllBatteryParam.add(pack_UV_release);

        AdvancedBean pack_UV_release_delay = new AdvancedBean(context.getString(AppResourceIds.pack_UV_release_delay), "S", "DDA53C00FFC477", 5);
        pack_UV_release_delay.setCanChange('<', 11, 8, 11);
        listAllBatteryParam.add(pack_UV_release_delay);

        // Temperature entries use the three-argument form. All six pass 10 and 2731 with
        // constructor int 6, so a new temperature entry needs both numbers as well.
        AdvancedBean chg_over_temp = new AdvancedBean(context.getString(AppResourceIds.chg_over_temp), "℃", "DDA51800FFE877", 6);
        chg_over_temp.setCanChange('\u0018', 10, 2731);
        listAllBatteryParam.add(chg_over_temp);

        AdvancedBean chg_OT_release = new AdvancedBean(context.getString(AppResourceIds.chg_OT_release), "℃", "DDA51900FFE777", 6);
        chg_OT_release.setCanChange('\u0019', 10, 2731);
        listAllBatteryParam.add(chg_OT_release);

        // Third delay pair, with range 14–17. This entry takes 14 and its low-temperature partner
        // takes 17, sharing the ':' character and hex string.
        AdvancedBean chg_OT_release_delay = new AdvancedBean(context.getString(AppResourceIds.chg_OT_release_delay), "S", "DDA53A00FFC677", 4);
        chg_OT_release_delay.setCanChange(':', 14, 14, 17);
        listAllBatteryParam.add(chg_OT_release_delay);

        AdvancedBean chg_low_temp = new AdvancedBean(context.getString(AppResourceIds.chg_low_temp), "℃", "DDA51A00FFE677", 6);
        chg_low_temp.setCanChange('\u001a', 10, 2731);
        listAllBatteryParam.add(chg_low_temp);

        AdvancedBean chg_LT_release = new AdvancedBean(context.getString(AppResourceIds.chg_LT_release), "℃", "DDA51B00FFE577", 6);
        chg_LT_release.setCanChange('\u001b', 10, 2731);
        listAllBatteryParam.add(chg_LT_release);

        AdvancedBean chg_LT_release_delay = new AdvancedBean(context.getString(AppResourceIds.chg_LT_release_delay), "S", "DDA53A00FFC677", 5);
        chg_LT_release_delay.setCanChange(':', 17, 14, 17);
        listAllBatteryParam.add(chg_LT_release_delay);

        AdvancedBean dis_over_temp = new AdvancedBean(context.getString(AppResourceIds.dis_over_temp), "℃", "DDA51C00FFE477", 6);
        dis_over_temp.setCanChange('\u001c', 10, 2731);
        listAllBatteryParam.add(dis_over_temp);

        AdvancedBean dis_OT_release = new AdvancedBean(context.getString(AppResourceIds.dis_OT_release), "℃", "DDA51D00FFE377", 6);
        dis_OT_release.setCanChange('\u001d', 10, 2731);
        listAllBatteryParam.add(dis_OT_release);

        // Fourth delay pair, with range 20–23. It follows the same lower bound with int 4, upper
        // bound with int 5 pattern.
        AdvancedBean dis_OT_release_delay = new AdvancedBean(context.getString(AppResourceIds.dis_OT_release_delay), "S", "DDA53B00FFC577", 4);
        dis_OT_release_delay.setCanChange(';', 20, 20, 23);
        listAllBatteryParam.add(dis_OT_release_delay);

        AdvancedBean dis_low_temp = new AdvancedBean(context.getString(AppResourceIds.dis_low_temp), "℃", "DDA51E00FFE277", 6);
        dis_low_temp.setCanChange('\u001e', 10, 2731);
        listAllBatteryParam.add(dis_low_temp);

        AdvancedBean dis_LT_release = new AdvancedBean(context.getString(AppResourceIds.dis_LT_release), "℃", "DDA51F00FFE177", 6);
        dis_LT_release.setCanChange('\u001f', 10, 2731);
        listAllBatteryParam.add(dis_LT_release);

        AdvancedBean dis_LT_release_delay = new AdvancedBean(context.getString(AppResourceIds.dis_LT_release_delay), "S", "DDA53B00FFC577", 5);
        dis_LT_release_delay.setCanChange(';', 23, 20, 23);
        listAllBatteryParam.add(dis_LT_release_delay);


        // Current limits in amperes use constructor int 7 and a factor of 100, for both the charge
        // and discharge entries.
        AdvancedBean over_charge_current = new AdvancedBean(context.getString(AppResourceIds.over_charge_current), "A", "DDA52800FFD877", 7);
        over_charge_current.setCanChange('(', 100);
        listAllBatteryParam.add(over_charge_current);

        // Current pairs use a range of only two values, 25–26 here. The first entry of each
        // current pair has constructor int 8 instead of the 4 used by the voltage and temperature
        // delay pairs.
        AdvancedBean over_charge_current_release = new AdvancedBean(context.getString(AppResourceIds.over_charge_current_release), "S", "DDA53E00FFC277", 8);
        over_charge_current_release.setCanChange('>', 25, 25, 26);
        listAllBatteryParam.add(over_charge_current_release);

        AdvancedBean over_charge_current_delay = new AdvancedBean(context.getString(AppResourceIds.over_charge_current_delay), "S", "DDA53E00FFC277", 5);
        over_charge_current_delay.setCanChange('>', 26, 25, 26);
        listAllBatteryParam.add(over_charge_current_delay);

        AdvancedBean over_dis_current = new AdvancedBean(context.getString(AppResourceIds.over_dis_current), "A", "DDA52900FFD777", 7);
        over_dis_current.setCanChange(')', 100);
        listAllBatteryParam.add(over_dis_current);

        // Same shape as the charge current pair, with range 28–29 and the '?' character shared
        // with over_dis_current_delay.
        AdvancedBean over_dis_current_release = new AdvancedBean(context.getString(AppResourceIds.over_dis_current_release), "S", "DDA53F00FFC177", 8);
        over_dis_current_release.setCanChange('?', 28, 28, 29);
        listAllBatteryParam.add(over_dis_current_release);

        AdvancedBean over_dis_current_delay = new AdvancedBean(context.getString(AppResourceIds.over_dis_current_delay), "S", "DDA53F00FFC177", 5);
        over_dis_current_delay.setCanChange('?', 29, 28, 29);
        listAllBatteryParam.add(over_dis_current_delay);
        // Unit "mR" with constructor int 1 and factor 10, matching the int-1-with-10 pairing used
        // by discharging_rate.
        AdvancedBean sense_resistor = new AdvancedBean(context.getString(AppResourceIds.sense_resistor), "mR", "DDA52C00FFD477", 1);
        sense_resistor.setCanChange(',', 10);
        listAllBatteryParam.add(sense_resistor);

        // Four hardware entries share one hex string and the '8' character. They are told apart by
        // the second setCanChange argument, 1 to 4, and by the constructor ints 10 to 13.
        AdvancedBean hardware_over_current = new AdvancedBean(context.getString(AppResourceIds.hardware_over_current), "A", "DDA53800FFC877", 10);
        hardware_over_current.setCanChange('8', 1);
        listAllBatteryParam.add(hardware_over_current);

        AdvancedBean hardware_over_current_delay = new AdvancedBean(context.getString(AppResourceIds.hardware_over_current_delay), "mS", "DDA53800FFC877", 11);
        hardware_over_current_delay.setCanChange('8', 2);
        listAllBatteryParam.add(hardware_over_current_delay);


        AdvancedBean hardware_DsgOver_current = new AdvancedBean(context.getString(AppResourceIds.hardware_DsgOver_current), "A", "DDA53800FFC877", 12);
        hardware_DsgOver_current.setCanChange('8', 3);
        listAllBatteryParam.add(hardware_DsgOver_current);
        // Last of the '8' group, unit "uS". Any fifth entry sharing this hex string would need a
        // new second argument and constructor int to stay distinct.
        AdvancedBean hardware_DsgOver_current_delay = new AdvancedBean(context.getString(AppResourceIds.hardware_DsgOver_current_delay), "uS", "DDA53800FFC877", 13);
        hardware_DsgOver_current_delay.setCanChange('8', 4);
        listAllBatteryParam.add(hardware_DsgOver_current_delay);

        AdvancedBean hard_cell_over_voltage = new AdvancedBean(context.getString(AppResourceIds.hard_cell_over_voltage), "V", "DDA53600FFCA77", 3);
        hard_cell_over_voltage.setCanChange('6', 1000);
        listAllBatteryParam.add(hard_cell_over_voltage);

        AdvancedBean hard_cell_under_voltage = new AdvancedBean(context.getString(AppResourceIds.hard_cell_under_voltage), "V", "DDA53700FFC977", 3);
        hard_cell_under_voltage.setCanChange('7', 1000);
        listAllBatteryParam.add(hard_cell_under_voltage);

        // No setCanChange call, so whatever AdvancedBean holds by default applies. The three
        // entries on this hex string differ only by the ints 14, 15 and 16.
        AdvancedBean hard_cell_over_voltage_delay = new AdvancedBean(context.getString(AppResourceIds.hard_cell_over_voltage_delay), "S", "DDA53900FFC777", 14);
        listAllBatteryParam.add(hard_cell_over_voltage_delay);

        AdvancedBean hard_cell_under_voltage_delay = new AdvancedBean(context.getString(AppResourceIds.hard_cell_under_voltage_delay), "S", "DDA53900FFC777", 15);
        listAllBatteryParam.add(hard_cell_under_voltage_delay);

        AdvancedBean SC_release_time = new AdvancedBean(context.getString(AppResourceIds.SC_release_time), "S", "DDA53900FFC777", 16);
        listAllBatteryParam.add(SC_release_time);

        AdvancedBean balance_start_voltage = new AdvancedBean(context.getString(AppResourceIds.balance_start_voltage), "V", "DDA52A00FFD677", 3);
        balance_start_voltage.setCanChange('*', 1000);
        listAllBatteryParam.add(balance_start_voltage);

        AdvancedBean balance_window = new AdvancedBean(context.getString(AppResourceIds.balance_window), "V", "DDA52B00FFD577", 3);
        balance_window.setCanChange('+', 1000);
        listAllBatteryParam.add(balance_window);

        // Constructor int 0 and no setCanChange call, unlike pack_num, which also uses 0 but
        // passes 1.
        AdvancedBean fet_ctrl_time = new AdvancedBean(context.getString(AppResourceIds.fet_ctrl_time), "S", "DDA53000FFD077", 0);
        listAllBatteryParam.add(fet_ctrl_time);

        // Capacity entries in "AH" use constructor int 2 with 100, the same pairing as the pack
        // voltages.
        AdvancedBean nominal_power = new AdvancedBean(context.getString(AppResourceIds.nominal_power), "AH", "DDA51000FFF077", 2);
        nominal_power.setCanChange('\u0010', 100);
        listAllBatteryParam.add(nominal_power);

        AdvancedBean cycle_power = new AdvancedBean(context.getString(AppResourceIds.cycle_power), "AH", "DDA51100FFEF77", 2);
        cycle_power.setCanChange('\u0011', 100);
        listAllBatteryParam.add(cycle_power);

        AdvancedBean full_charge_vol = new AdvancedBean(context.getString(AppResourceIds.full_charge_vol), "V", "DDA51200FFEE77", 3);
        full_charge_vol.setCanChange('\u0012', 1000);
        listAllBatteryParam.add(full_charge_vol);

        AdvancedBean charge_end_vol = new AdvancedBean(context.getString(AppResourceIds.charge_end_vol), "V", "DDA51300FFED77", 3);
        charge_end_vol.setCanChange('\u0013', 1000);
        listAllBatteryParam.add(charge_end_vol);

        // The four voltage_cap entries use consecutive hex strings and characters '2' to '5', all
        // with int 3 and factor 1000.
        AdvancedBean voltage_cap80 = new AdvancedBean(context.getString(AppResourceIds.voltage_cap80), "V", "DDA53200FFCE77", 3);
        voltage_cap80.setCanChange('2', 1000);
        listAllBatteryParam.add(voltage_cap80);

        AdvancedBean voltage_cap60 = new AdvancedBean(context.getString(AppResourceIds.voltage_cap60), "V", "DDA53300FFCD77", 3);
        voltage_cap60.setCanChange('3', 1000);
        listAllBatteryParam.add(voltage_cap60);

        AdvancedBean voltage_cap40 = new AdvancedBean(context.getString(AppResourceIds.voltage_cap40), "V", "DDA53400FFCC77", 3);
        voltage_cap40.setCanChange('4', 1000);
        listAllBatteryParam.add(voltage_cap40);

        AdvancedBean voltage_cap20 = new AdvancedBean(context.getString(AppResourceIds.voltage_cap20), "V", "DDA53500FFCB77", 3);
        voltage_cap20.setCanChange('5', 1000);
        listAllBatteryParam.add(voltage_cap20);

        AdvancedBean discharging_rate = new AdvancedBean(context.getString(AppResourceIds.discharging_rate), "%", "DDA51400FFEC77", 1);
        discharging_rate.setCanChange('\u0014', 10);
        listAllBatteryParam.add(discharging_rate);

        // Uses an empty unit string and a factor of 1, the only two-argument entry with
        // constructor int 0.
        AdvancedBean pack_num = new AdvancedBean(context.getString(AppResourceIds.pack_num), "", "DDA52F00FFD177", 0);
        pack_num.setCanChange('/', 1);
        listAllBatteryParam.add(pack_num);

        // cycle_count and serial_number have empty units, int 0 and no setCanChange call.
        AdvancedBean cycle_count = new AdvancedBean(context.getString(AppResourceIds.cycle_count), "", "DDA51700FFE977", 0);
        listAllBatteryParam.add(cycle_count);

        AdvancedBean serial_number = new AdvancedBean(context.getString(AppResourceIds.serial_number), "", "DDA51600FFEA77", 0);
        listAllBatteryParam.add(serial_number);

        // The returned order is the insertion order above, so moving a block changes where an
        // entry sits in the list.
        return listAllBatteryParam;
    }
}
