/*
 * Declares integer identifier constants, one per named text entry, for other code to pass around
 * or compare when it picks a piece of text. Every value is a compile-time constant whose upper 16
 * bits are 0x7f0e, and whose lower 16 bits go from 0x0000 at the first declaration to 0x057b at
 * the last. No two fields share a value. There is no runtime state, no method and no call order to
 * respect: callers just read the fields.
 */
package app.resources;

/**
 * Holds only static final int fields with literal initializers, so each one is a constant
 * expression that the Java compiler copies into every class that reads it. A changed number here
 * does not reach such a class until that class is recompiled as well. Because the fields are
 * constant expressions they may also be used as switch case labels. If two fields were ever given
 * the same value, a switch that lists both would no longer compile, so keep every value distinct.
 */
public final class ResourceIds {
    /**
     * The smallest value in the class. 0x7f0e0000 is 127 × 16,777,216 + 14 × 65,536 =
     * 2,131,623,936, which is below Integer.MAX_VALUE (2,147,483,647). Every value here is
     * therefore a positive int, and signed and unsigned comparisons order them the same way.
     * Masking this value with 0xFFFF gives 0, the base from which the offsets in the comments
     * below are counted.
     */
    public static final int BMAppUpdate = 0x7f0e0000;

    public static final int BMBreak_Network = 0x7f0e0001;

    public static final int BMDialog_InstallAPK = 0x7f0e0002;

    public static final int BMGprsCondition = 0x7f0e0003;

    public static final int BMIgnore = 0x7f0e0004;

    public static final int BMNewVersion = 0x7f0e0005;

    public static final int BMNotNow = 0x7f0e0006;

    public static final int BMTargetSize = 0x7f0e0007;

    public static final int BMToast_IsUpdating = 0x7f0e0008;

    public static final int BMUpdateCheck = 0x7f0e0009;

    public static final int BMUpdateContent = 0x7f0e000a;

    public static final int BMUpdateNow = 0x7f0e000b;

    public static final int BMUpdateSize = 0x7f0e000c;

    public static final int BMUpdateTitle = 0x7f0e000d;

    /**
     * Sits between the BM names and SC_release_time because, in ASCII, 'B' < 'R' < 'S' and every
     * uppercase letter sorts before every lowercase one. Its offset, 14 (0x000e), is one more than
     * BMUpdateTitle's 13.
     */
    public static final int R_string_str_lb_warn_manual_switch_mos = 0x7f0e000e;

    public static final int SC_release_time = 0x7f0e000f;

    /**
     * The first name here that starts with a lowercase letter takes offset 16 (0x0010), right
     * after SC_release_time at 15. From this line down to abc_toolbar_collapse_description at
     * 0x002a, each value is exactly one more than the one above it.
     */
    public static final int abc_action_bar_home_description = 0x7f0e0010;

    public static final int abc_action_bar_up_description = 0x7f0e0011;

    public static final int abc_action_menu_overflow_description = 0x7f0e0012;

    public static final int abc_action_mode_done = 0x7f0e0013;

    public static final int abc_activity_chooser_view_see_all = 0x7f0e0014;

    public static final int abc_activitychooserview_choose_application = 0x7f0e0015;

    public static final int abc_capital_off = 0x7f0e0016;

    public static final int abc_capital_on = 0x7f0e0017;

    public static final int abc_menu_alt_shortcut_label = 0x7f0e0018;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0019;

    public static final int abc_menu_delete_shortcut_label = 0x7f0e001a;

    public static final int abc_menu_enter_shortcut_label = 0x7f0e001b;

    public static final int abc_menu_function_shortcut_label = 0x7f0e001c;

    public static final int abc_menu_meta_shortcut_label = 0x7f0e001d;

    public static final int abc_menu_shift_shortcut_label = 0x7f0e001e;

    public static final int abc_menu_space_shortcut_label = 0x7f0e001f;

    public static final int abc_menu_sym_shortcut_label = 0x7f0e0020;

    public static final int abc_prepend_shortcut_label = 0x7f0e0021;

    public static final int abc_search_hint = 0x7f0e0022;

    public static final int abc_searchview_description_clear = 0x7f0e0023;

    public static final int abc_searchview_description_query = 0x7f0e0024;

    public static final int abc_searchview_description_search = 0x7f0e0025;

    public static final int abc_searchview_description_submit = 0x7f0e0026;

    public static final int abc_searchview_description_voice = 0x7f0e0027;

    public static final int abc_shareactionprovider_share_with = 0x7f0e0028;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0029;

    public static final int abc_toolbar_collapse_description = 0x7f0e002a;

    /**
     * The value steps by two here: offset 42 (0x002a) above, then offset 44 (0x002c). No field in
     * the class holds 0x7f0e002b. Code that turns a value into a position by subtracting
     * 0x7f0e0000 gets 44 for this field, not the 43 its place in the list would suggest.
     */
    public static final int app_name = 0x7f0e002c;

    public static final int balance_start_voltage = 0x7f0e002d;

    public static final int balance_window = 0x7f0e002e;

    public static final int bmob_common_action_cancel = 0x7f0e002f;

    public static final int bmob_common_action_continue = 0x7f0e0030;

    public static final int bmob_common_action_info_exist = 0x7f0e0031;

    public static final int bmob_common_action_pause = 0x7f0e0032;

    public static final int bmob_common_download_failed = 0x7f0e0033;

    public static final int bmob_common_download_finish = 0x7f0e0034;

    public static final int bmob_common_download_notification_prefix = 0x7f0e0035;

    public static final int bmob_common_info_interrupt = 0x7f0e0036;

    public static final int bmob_common_network_break_alert = 0x7f0e0037;

    public static final int bmob_common_patch_finish = 0x7f0e0038;

    public static final int bmob_common_pause_notification_prefix = 0x7f0e0039;

    public static final int bmob_common_silent_download_finish = 0x7f0e003a;

    public static final int bmob_common_start_download_notification = 0x7f0e003b;

    public static final int bmob_common_start_patch_notification = 0x7f0e003c;

    public static final int brvah_app_name = 0x7f0e003d;

    public static final int brvah_load_end = 0x7f0e003e;

    public static final int brvah_load_failed = 0x7f0e003f;

    public static final int brvah_loading = 0x7f0e0040;

    public static final int bule_normal = 0x7f0e0041;

    public static final int cancel = 0x7f0e0042;

    public static final int cell_OV_release = 0x7f0e0043;

    public static final int cell_OV_release_delay = 0x7f0e0044;

    public static final int cell_UV_release = 0x7f0e0045;

    public static final int cell_UV_release_delay = 0x7f0e0046;

    public static final int cell_under_voltage = 0x7f0e0047;

    public static final int charge_end_vol = 0x7f0e0048;

    public static final int chg_LT_release = 0x7f0e0049;

    public static final int chg_LT_release_delay = 0x7f0e004a;

    public static final int chg_OT_release = 0x7f0e004b;

    public static final int chg_OT_release_delay = 0x7f0e004c;

    public static final int chg_low_temp = 0x7f0e004d;

    public static final int chg_over_temp = 0x7f0e004e;

    public static final int choose_your_device = 0x7f0e004f;

    public static final int cycle_count = 0x7f0e0050;

    public static final int cycle_power = 0x7f0e0051;

    public static final int dis_LT_release = 0x7f0e0052;

    public static final int dis_LT_release_delay = 0x7f0e0053;

    public static final int dis_OT_release = 0x7f0e0054;

    public static final int dis_OT_release_delay = 0x7f0e0055;

    public static final int dis_low_temp = 0x7f0e0056;

    public static final int dis_over_temp = 0x7f0e0057;

    public static final int discharging_rate = 0x7f0e0058;

    /**
     * Jumps from discharging_rate at offset 88 (0x0058) to 90 (0x005a). No field uses 0x7f0e0059,
     * so a table indexed by offset has an empty slot at 89.
     */
    public static final int fet_ctrl_time = 0x7f0e005a;

    public static final int full_charge_vol = 0x7f0e005b;

    public static final int hard_cell_over_voltage = 0x7f0e005c;

    public static final int hard_cell_over_voltage_delay = 0x7f0e005d;

    public static final int hard_cell_under_voltage = 0x7f0e005e;

    public static final int hard_cell_under_voltage_delay = 0x7f0e005f;

    public static final int hardware_DsgOver_current = 0x7f0e0060;

    public static final int hardware_DsgOver_current_delay = 0x7f0e0061;

    public static final int hardware_over_current = 0x7f0e0062;

    public static final int hardware_over_current_delay = 0x7f0e0063;

    /**
     * Jumps from hardware_over_current_delay at offset 99 (0x0063) to 101 (0x0065). No field holds
     * 0x7f0e0064.
     */
    public static final int icon = 0x7f0e0065;

    public static final int language = 0x7f0e0066;

    public static final int menu_param_set = 0x7f0e0067;

    public static final int nominal_power = 0x7f0e0068;

    public static final int objectbox_objectBrowserNotificationText = 0x7f0e0069;

    public static final int objectbox_objectBrowserNotificationTitle = 0x7f0e006a;

    public static final int over_charge_current = 0x7f0e006b;

    public static final int over_charge_current_delay = 0x7f0e006c;

    public static final int over_charge_current_release = 0x7f0e006d;

    public static final int over_dis_current = 0x7f0e006e;

    public static final int over_dis_current_delay = 0x7f0e006f;

    public static final int over_dis_current_release = 0x7f0e0070;

    public static final int pack_OV_release = 0x7f0e0071;

    public static final int pack_OV_release_delay = 0x7f0e0072;

    public static final int pack_UV_release = 0x7f0e0073;

    public static final int pack_UV_release_delay = 0x7f0e0074;

    public static final int pack_num = 0x7f0e0075;

    public static final int pack_over_voltage = 0x7f0e0076;

    public static final int pack_under_voltage = 0x7f0e0077;

    public static final int parameter_settings = 0x7f0e0078;

    public static final int pickerview_cancel = 0x7f0e0079;

    public static final int pickerview_day = 0x7f0e007a;

    public static final int pickerview_hours = 0x7f0e007b;

    public static final int pickerview_minutes = 0x7f0e007c;

    public static final int pickerview_month = 0x7f0e007d;

    public static final int pickerview_seconds = 0x7f0e007e;

    public static final int pickerview_submit = 0x7f0e007f;

    public static final int pickerview_year = 0x7f0e0080;

    public static final int protection = 0x7f0e0081;

    public static final int red_err = 0x7f0e0082;

    public static final int search_menu_title = 0x7f0e0083;

    public static final int sense_resistor = 0x7f0e0084;

    public static final int serial_number = 0x7f0e0085;

    public static final int status_bar_notification_info_overflow = 0x7f0e0086;

    public static final int str_0_charge = 0x7f0e0087;

    /**
     * str_0_charge above is offset 135 (0x0087) and this field is 137 (0x0089). No field holds
     * 0x7f0e0088, so counting declarations from the top drifts one further behind the offset than
     * it did before.
     */
    public static final int str_365_mode = 0x7f0e0089;

    public static final int str_60_day_charge = 0x7f0e008a;

    public static final int str_60_day_discharge = 0x7f0e008b;

    public static final int str_60_day_max_v_and_min_v = 0x7f0e008c;

    public static final int str_about = 0x7f0e008d;

    /**
     * The widest step so far: str_about sits at offset 141 (0x008d) and this field at 150
     * (0x0096). The eight offsets 142 through 149 (0x008e to 0x0095) are held by no field in the
     * class.
     */
    public static final int str_about_us = 0x7f0e0096;

    public static final int str_address = 0x7f0e0097;

    public static final int str_advanced_setting = 0x7f0e0098;

    public static final int str_alarm = 0x7f0e0099;

    public static final int str_all_charge = 0x7f0e009a;

    public static final int str_all_discharge = 0x7f0e009b;

    public static final int str_all_parallel = 0x7f0e009c;

    public static final int str_all_series = 0x7f0e009d;

    public static final int str_amb_ot_alarm = 0x7f0e009e;

    public static final int str_amb_ot_prot = 0x7f0e009f;

    public static final int str_amb_ut_alarm = 0x7f0e00a0;

    public static final int str_amb_ut_prot = 0x7f0e00a1;

    public static final int str_ambient_temp = 0x7f0e00a2;

    public static final int str_ask_for_help = 0x7f0e00a3;

    public static final int str_auto_connect = 0x7f0e00a4;

    public static final int str_auto_power_down = 0x7f0e00a5;

    public static final int str_b_c_485_protocol = 0x7f0e00a6;

    /**
     * An uppercase 'E' (0x45) sorts before the lowercase 'b' (0x62) of the names just below, so
     * this name and its Environment siblings take offsets 167 to 169 (0x00a7 to 0x00a9). The
     * lowercase environment names come much later, at 0x00d2 to 0x00d4.
     */
    public static final int str_b_c_Environment_ut_alarm = 0x7f0e00a7;

    public static final int str_b_c_Environment_ut_protection = 0x7f0e00a8;

    public static final int str_b_c_Environment_ut_release_protection = 0x7f0e00a9;

    public static final int str_b_c_balance_start_cell_voltage = 0x7f0e00aa;

    public static final int str_b_c_balance_start_delta_voltage = 0x7f0e00ab;

    public static final int str_b_c_can_protocol = 0x7f0e00ac;

    public static final int str_b_c_cell_ov_alarm = 0x7f0e00ad;

    public static final int str_b_c_cell_ov_protection = 0x7f0e00ae;

    public static final int str_b_c_cell_ov_protection_delay_time = 0x7f0e00af;

    public static final int str_b_c_cell_ov_release_protection = 0x7f0e00b0;

    public static final int str_b_c_cell_sleep_delay_time = 0x7f0e00b1;

    public static final int str_b_c_cell_sleep_voltage = 0x7f0e00b2;

    public static final int str_b_c_cell_uv_alarm = 0x7f0e00b3;

    public static final int str_b_c_cell_uv_protection = 0x7f0e00b4;

    public static final int str_b_c_cell_uv_protection_delay_time = 0x7f0e00b5;

    public static final int str_b_c_cell_uv_release_protection = 0x7f0e00b6;

    public static final int str_b_c_charging_mos = 0x7f0e00b7;

    public static final int str_b_c_charging_oc_2_protection = 0x7f0e00b8;

    public static final int str_b_c_charging_oc_2_protection_delay_time = 0x7f0e00b9;

    public static final int str_b_c_charging_oc_alarm = 0x7f0e00ba;

    public static final int str_b_c_charging_oc_protection = 0x7f0e00bb;

    public static final int str_b_c_charging_oc_protection_delay_time = 0x7f0e00bc;

    public static final int str_b_c_charging_ot_alarm = 0x7f0e00bd;

    public static final int str_b_c_charging_ot_protection = 0x7f0e00be;

    public static final int str_b_c_charging_ot_release_protection = 0x7f0e00bf;

    public static final int str_b_c_charging_ut_alarm = 0x7f0e00c0;

    public static final int str_b_c_charging_ut_protection = 0x7f0e00c1;

    public static final int str_b_c_charging_ut_release_protection = 0x7f0e00c2;

    public static final int str_b_c_current_limiting_gear = 0x7f0e00c3;

    public static final int str_b_c_current_limiting_starting_current = 0x7f0e00c4;

    public static final int str_b_c_current_zero_correction = 0x7f0e00c5;

    public static final int str_b_c_discharge_mos = 0x7f0e00c6;

    public static final int str_b_c_discharging_oc_2_protection = 0x7f0e00c7;

    public static final int str_b_c_discharging_oc_2_protection_delay_time = 0x7f0e00c8;

    public static final int str_b_c_discharging_oc_alarm = 0x7f0e00c9;

    public static final int str_b_c_discharging_oc_protection = 0x7f0e00ca;

    public static final int str_b_c_discharging_oc_protection_delay_time = 0x7f0e00cb;

    public static final int str_b_c_discharging_ot_alarm = 0x7f0e00cc;

    public static final int str_b_c_discharging_ot_protection = 0x7f0e00cd;

    public static final int str_b_c_discharging_ot_release_protection = 0x7f0e00ce;

    public static final int str_b_c_discharging_ut_alarm = 0x7f0e00cf;

    public static final int str_b_c_discharging_ut_protection = 0x7f0e00d0;

    public static final int str_b_c_discharging_ut_release_protection = 0x7f0e00d1;

    public static final int str_b_c_environment_ot_alarm = 0x7f0e00d2;

    public static final int str_b_c_environment_ot_protection = 0x7f0e00d3;

    public static final int str_b_c_environment_ot_release_protection = 0x7f0e00d4;

    public static final int str_b_c_model_sn = 0x7f0e00d5;

    public static final int str_b_c_mosfet_ot_alarm = 0x7f0e00d6;

    public static final int str_b_c_mosfet_ot_protection = 0x7f0e00d7;

    /**
     * "mosfetot" follows "mosfet_ot" because the underscore (0x5F) sorts before 'o' (0x6F). That
     * is why this field takes 0x7f0e00d8, one above str_b_c_mosfet_ot_protection at 0x7f0e00d7.
     */
    public static final int str_b_c_mosfetot_release_protection = 0x7f0e00d8;

    public static final int str_b_c_number_of_pack_cells = 0x7f0e00d9;

    public static final int str_b_c_pack_charging_current_calibration_value = 0x7f0e00da;

    public static final int str_b_c_pack_discharge_current_calibration_value = 0x7f0e00db;

    public static final int str_b_c_pack_full_charge_current = 0x7f0e00dc;

    public static final int str_b_c_pack_full_charge_voltage = 0x7f0e00dd;

    public static final int str_b_c_pack_name = 0x7f0e00de;

    public static final int str_b_c_pack_ov_alarm = 0x7f0e00df;

    public static final int str_b_c_pack_ov_protection = 0x7f0e00e0;

    public static final int str_b_c_pack_ov_protection_delay_time = 0x7f0e00e1;

    public static final int str_b_c_pack_ov_release_protection = 0x7f0e00e2;

    public static final int str_b_c_pack_uv_alarm = 0x7f0e00e3;

    public static final int str_b_c_pack_uv_protection = 0x7f0e00e4;

    public static final int str_b_c_pack_uv_protection_delay_time = 0x7f0e00e5;

    public static final int str_b_c_pack_uv_release_protection = 0x7f0e00e6;

    public static final int str_b_c_pack_voltage_calibration_value = 0x7f0e00e7;

    public static final int str_b_c_packsn = 0x7f0e00e8;

    public static final int str_b_c_protocol_version = 0x7f0e00e9;

    public static final int str_b_c_short_circuit_protect_delay_time = 0x7f0e00ea;

    public static final int str_b_c_soc_alarm_threshold = 0x7f0e00eb;

    public static final int str_b_c_version_information = 0x7f0e00ec;

    public static final int str_back = 0x7f0e00ed;

    public static final int str_baidu_js = 0x7f0e00ee;

    public static final int str_balance_enable = 0x7f0e00ef;

    public static final int str_balance_param = 0x7f0e00f0;

    public static final int str_balance_settings = 0x7f0e00f1;

    public static final int str_balance_switch = 0x7f0e00f2;

    public static final int str_balance_turn_on_voltage = 0x7f0e00f3;

    public static final int str_balancer = 0x7f0e00f4;

    public static final int str_balancing = 0x7f0e00f5;

    public static final int str_balancing_precision = 0x7f0e00f6;

    public static final int str_baohu_0 = 0x7f0e00f7;

    public static final int str_baohu_0_short = 0x7f0e00f8;

    public static final int str_baohu_1 = 0x7f0e00f9;

    /**
     * Number suffixes are compared as text, not as numbers, so "10" follows "0" and "0_short" and
     * comes before "1". That puts this field at 0x7f0e00fa, directly after str_baohu_0_short at
     * 0x7f0e00f8 and str_baohu_1 at 0x7f0e00f9.
     */
    public static final int str_baohu_10 = 0x7f0e00fa;

    public static final int str_baohu_10_short = 0x7f0e00fb;

    public static final int str_baohu_11 = 0x7f0e00fc;

    public static final int str_baohu_11_short = 0x7f0e00fd;

    public static final int str_baohu_12 = 0x7f0e00fe;

    public static final int str_baohu_13 = 0x7f0e00ff;

    public static final int str_baohu_14 = 0x7f0e0100;

    public static final int str_baohu_15 = 0x7f0e0101;

    public static final int str_baohu_16 = 0x7f0e0102;

    /**
     * Placed after str_baohu_16 (offset 258, 0x0102) and given 259 (0x0103), because the
     * underscore (0x5F) sorts after every digit (0x30 to 0x39). "1_short" therefore falls after
     * all of "10" to "16", not next to str_baohu_1 at 0x00f9.
     */
    public static final int str_baohu_1_short = 0x7f0e0103;

    public static final int str_baohu_2 = 0x7f0e0104;

    public static final int str_baohu_2_short = 0x7f0e0105;

    public static final int str_baohu_3 = 0x7f0e0106;

    public static final int str_baohu_3_short = 0x7f0e0107;

    public static final int str_baohu_4 = 0x7f0e0108;

    public static final int str_baohu_4_short = 0x7f0e0109;

    public static final int str_baohu_5 = 0x7f0e010a;

    public static final int str_baohu_5_short = 0x7f0e010b;

    public static final int str_baohu_6 = 0x7f0e010c;

    public static final int str_baohu_6_short = 0x7f0e010d;

    public static final int str_baohu_7 = 0x7f0e010e;

    public static final int str_baohu_7_short = 0x7f0e010f;

    public static final int str_baohu_8 = 0x7f0e0110;

    public static final int str_baohu_8_short = 0x7f0e0111;

    public static final int str_baohu_9 = 0x7f0e0112;

    public static final int str_baohu_9_short = 0x7f0e0113;

    public static final int str_baohu_none = 0x7f0e0114;

    public static final int str_baohu_short_none = 0x7f0e0115;

    public static final int str_base_config = 0x7f0e0116;

    public static final int str_base_info = 0x7f0e0117;

    public static final int str_base_settings = 0x7f0e0118;

    public static final int str_batch = 0x7f0e0119;

    public static final int str_batteries_voltage = 0x7f0e011a;

    public static final int str_battery = 0x7f0e011b;

    public static final int str_battery_a = 0x7f0e011c;

    public static final int str_battery_care = 0x7f0e011d;

    public static final int str_battery_cell = 0x7f0e011e;

    public static final int str_battery_data = 0x7f0e011f;

    public static final int str_battery_event = 0x7f0e0120;

    public static final int str_battery_health = 0x7f0e0121;

    public static final int str_battery_history = 0x7f0e0122;

    public static final int str_battery_info = 0x7f0e0123;

    public static final int str_battery_information = 0x7f0e0124;

    public static final int str_battery_name = 0x7f0e0125;

    public static final int str_battery_num = 0x7f0e0126;

    public static final int str_battery_param = 0x7f0e0127;

    public static final int str_battery_settings = 0x7f0e0128;

    public static final int str_battery_status = 0x7f0e0129;

    public static final int str_battery_type_agm = 0x7f0e012a;

    public static final int str_battery_type_gel = 0x7f0e012b;

    public static final int str_battery_type_li = 0x7f0e012c;

    public static final int str_battery_type_liquid = 0x7f0e012d;

    public static final int str_battery_v = 0x7f0e012e;

    /**
     * A large step: str_battery_v is offset 302 (0x012e) and this field is 316 (0x013c). The
     * thirteen offsets 303 to 315 (0x012f to 0x013b) are not used by any field here.
     */
    public static final int str_ble_manager = 0x7f0e013c;

    public static final int str_blue_cat_acin = 0x7f0e013d;

    public static final int str_blue_cat_battery_cell_fault = 0x7f0e013e;

    public static final int str_blue_cat_battery_cell_low_voltage_alarm = 0x7f0e013f;

    public static final int str_blue_cat_battery_cell_low_voltage_protection = 0x7f0e0140;

    public static final int str_blue_cat_battery_cell_over_voltage_protection = 0x7f0e0141;

    public static final int str_blue_cat_battery_cell_overvoltage_alarm = 0x7f0e0142;

    public static final int str_blue_cat_battery_pack_low_voltage_alarm = 0x7f0e0143;

    public static final int str_blue_cat_battery_pack_low_voltage_protection = 0x7f0e0144;

    public static final int str_blue_cat_battery_pack_over_voltage_protection = 0x7f0e0145;

    public static final int str_blue_cat_battery_pack_overvoltage_alarm = 0x7f0e0146;

    public static final int str_blue_cat_charger_overvoltage_protection = 0x7f0e0147;

    public static final int str_blue_cat_charging_high_temperature_alarm = 0x7f0e0148;

    public static final int str_blue_cat_charging_high_temperature_protection = 0x7f0e0149;

    public static final int str_blue_cat_charging_limiter = 0x7f0e014a;

    public static final int str_blue_cat_charging_low_temperature_alarm = 0x7f0e014b;

    public static final int str_blue_cat_charging_low_temperature_protection = 0x7f0e014c;

    public static final int str_blue_cat_charging_mosfet = 0x7f0e014d;

    public static final int str_blue_cat_charging_mosfet_fault = 0x7f0e014e;

    public static final int str_blue_cat_charging_over_current_alarm = 0x7f0e014f;

    public static final int str_blue_cat_charging_over_current_protection = 0x7f0e0150;

    public static final int str_blue_cat_discharging_high_temperature_alarm = 0x7f0e0151;

    public static final int str_blue_cat_discharging_high_temperature_protection = 0x7f0e0152;

    public static final int str_blue_cat_discharging_low_temperature_alarm = 0x7f0e0153;

    public static final int str_blue_cat_discharging_low_temperature_protection = 0x7f0e0154;

    public static final int str_blue_cat_discharging_mosfet = 0x7f0e0155;

    public static final int str_blue_cat_discharging_mosfet_fault = 0x7f0e0156;

    public static final int str_blue_cat_discharging_over_current_alarm = 0x7f0e0157;

    public static final int str_blue_cat_discharging_over_current_protection = 0x7f0e0158;

    public static final int str_blue_cat_environment_high_temperature_alarm = 0x7f0e0159;

    public static final int str_blue_cat_environment_high_temperature_protection = 0x7f0e015a;

    public static final int str_blue_cat_environment_low_temperature_alarm = 0x7f0e015b;

    public static final int str_blue_cat_environment_low_temperature_protection = 0x7f0e015c;

    public static final int str_blue_cat_front_end_sampling_communication_fault = 0x7f0e015d;

    public static final int str_blue_cat_heater = 0x7f0e015e;

    public static final int str_blue_cat_mosfet_high_temperature_alarm = 0x7f0e015f;

    public static final int str_blue_cat_mosfet_high_temperature_protection = 0x7f0e0160;

    public static final int str_blue_cat_reverse_connection = 0x7f0e0161;

    public static final int str_blue_cat_short_circuit_protection = 0x7f0e0162;

    public static final int str_blue_cat_soc_low_alarm = 0x7f0e0163;

    public static final int str_blue_cat_temperature_sensor_fault = 0x7f0e0164;

    public static final int str_bluetooth = 0x7f0e0165;

    public static final int str_bluetooth_device = 0x7f0e0166;

    public static final int str_bms_history = 0x7f0e0167;

    public static final int str_bms_model = 0x7f0e0168;

    public static final int str_boost_v = 0x7f0e0169;

    public static final int str_bq_aee_failure = 0x7f0e016a;

    public static final int str_bq_cell_overvoltage_alarm = 0x7f0e016b;

    public static final int str_bq_cell_overvoltage_protection = 0x7f0e016c;

    public static final int str_bq_cell_undervoltage_alarm = 0x7f0e016d;

    public static final int str_bq_cell_undervoltage_protection = 0x7f0e016e;

    public static final int str_bq_change_current_alarm = 0x7f0e016f;

    public static final int str_bq_change_high_temp_alarm = 0x7f0e0170;

    public static final int str_bq_change_high_temp_protection = 0x7f0e0171;

    public static final int str_bq_change_low_temp_alarm = 0x7f0e0172;

    public static final int str_bq_change_low_temp_protection = 0x7f0e0173;

    public static final int str_bq_change_over_current = 0x7f0e0174;

    public static final int str_bq_change_over_current_protection = 0x7f0e0175;

    public static final int str_bq_charge_secondary_overcurrent_lock = 0x7f0e0176;

    public static final int str_bq_charge_secondary_overcurrent_protection = 0x7f0e0177;

    public static final int str_bq_charging_tube_failure = 0x7f0e0178;

    public static final int str_bq_dischange_high_temp_alarm = 0x7f0e0179;

    public static final int str_bq_dischange_high_temp_protection = 0x7f0e017a;

    public static final int str_bq_dischange_low_temp_alarm = 0x7f0e017b;

    public static final int str_bq_dischange_low_temp_protection = 0x7f0e017c;

    public static final int str_bq_discharg_tube_failure = 0x7f0e017d;

    public static final int str_bq_discharge_current_alarm = 0x7f0e017e;

    public static final int str_bq_discharge_current_protection = 0x7f0e017f;

    public static final int str_bq_discharge_secondary_overcurrent_lock = 0x7f0e0180;

    public static final int str_bq_discharge_secondary_overcurrent_protection = 0x7f0e0181;

    public static final int str_bq_gyro_lock = 0x7f0e0182;

    public static final int str_bq_gyro_zero_not_calibrated = 0x7f0e0183;

    public static final int str_bq_gyroscope_failure = 0x7f0e0184;

    public static final int str_bq_high_voltage_protection = 0x7f0e0185;

    public static final int str_bq_low_remaining_capacity_alarm = 0x7f0e0186;

    public static final int str_bq_mos_temp_high_alarm = 0x7f0e0187;

    public static final int str_bq_mos_temp_high_protection = 0x7f0e0188;

    public static final int str_bq_mos_temp_low_alarm = 0x7f0e0189;

    public static final int str_bq_mos_temp_low_protection = 0x7f0e018a;

    public static final int str_bq_ntc_failure = 0x7f0e018b;

    public static final int str_bq_oupput_short_lock = 0x7f0e018c;

    public static final int str_bq_oupput_short_protection = 0x7f0e018d;

    public static final int str_bq_power_temp_high_protection = 0x7f0e018e;

    public static final int str_bq_reverse_connection_protection = 0x7f0e018f;

    public static final int str_bq_short = 0x7f0e0190;

    public static final int str_bq_single_differential_failure = 0x7f0e0191;

    public static final int str_bq_temp_protection = 0x7f0e0192;

    public static final int str_bq_total_pressure_overvoltage_alarm = 0x7f0e0193;

    public static final int str_bq_total_pressure_overvoltage_protection = 0x7f0e0194;

    public static final int str_bq_total_pressure_undervoltage_alarm = 0x7f0e0195;

    public static final int str_bq_total_pressure_undervoltage_protection = 0x7f0e0196;

    public static final int str_bq_undervoltage_protection = 0x7f0e0197;

    public static final int str_bq_zero_point_not_calibrated_alarm = 0x7f0e0198;

    public static final int str_calibration = 0x7f0e0199;

    public static final int str_calibration_config = 0x7f0e019a;

    public static final int str_can_connect = 0x7f0e019b;

    /**
     * Goes from str_can_connect at offset 411 (0x019b) to 413 (0x019d). No field holds 0x7f0e019c.
     */
    public static final int str_capacity = 0x7f0e019d;

    public static final int str_cell = 0x7f0e019e;

    public static final int str_cell_empty_voltage = 0x7f0e019f;

    public static final int str_cell_full_voltage = 0x7f0e01a0;

    public static final int str_cell_high = 0x7f0e01a1;

    public static final int str_cell_low = 0x7f0e01a2;

    public static final int str_cell_max = 0x7f0e01a3;

    public static final int str_cell_min = 0x7f0e01a4;

    public static final int str_cell_ov_alarm = 0x7f0e01a5;

    public static final int str_cell_ov_prot = 0x7f0e01a6;

    public static final int str_cell_overvoltage_times = 0x7f0e01a7;

    public static final int str_cell_ovp = 0x7f0e01a8;

    public static final int str_cell_ovp_release = 0x7f0e01a9;

    public static final int str_cell_ovp_release_delay = 0x7f0e01aa;

    public static final int str_cell_state = 0x7f0e01ab;

    public static final int str_cell_temp = 0x7f0e01ac;

    public static final int str_cell_total_voltage = 0x7f0e01ad;

    public static final int str_cell_unbalance = 0x7f0e01ae;

    public static final int str_cell_undervoltage_times = 0x7f0e01af;

    public static final int str_cell_uv_alarm = 0x7f0e01b0;

    public static final int str_cell_uv_prot = 0x7f0e01b1;

    public static final int str_cell_uvp = 0x7f0e01b2;

    public static final int str_cell_uvp_release = 0x7f0e01b3;

    public static final int str_cell_uvp_release_delay = 0x7f0e01b4;

    public static final int str_cell_voltage = 0x7f0e01b5;

    public static final int str_cell_voltage_balancing = 0x7f0e01b6;

    public static final int str_cells = 0x7f0e01b7;

    public static final int str_celsius = 0x7f0e01b8;

    public static final int str_change_ble_name = 0x7f0e01b9;

    public static final int str_change_device_name = 0x7f0e01ba;

    public static final int str_change_language = 0x7f0e01bb;

    public static final int str_change_pwd = 0x7f0e01bc;

    public static final int str_charge = 0x7f0e01bd;

    /**
     * str_charge above is offset 445 (0x01bd) and this field is 448 (0x01c0). The two offsets 446
     * and 447 are held by no field in the class.
     */
    public static final int str_charge_balance = 0x7f0e01c0;

    public static final int str_charge_capacity = 0x7f0e01c1;

    public static final int str_charge_current = 0x7f0e01c2;

    public static final int str_charge_cycles = 0x7f0e01c3;

    public static final int str_charge_discharge_time = 0x7f0e01c4;

    /**
     * Steps from 452 (0x01c4) to 454 (0x01c6). No field here holds 0x7f0e01c5.
     */
    public static final int str_charge_end = 0x7f0e01c6;

    /**
     * Another step of two, from 454 (0x01c6) to 456 (0x01c8). No field holds 0x7f0e01c7, so the
     * three fields from str_charge_discharge_time to this one cover five offsets.
     */
    public static final int str_charge_high_temperature_times = 0x7f0e01c8;

    public static final int str_charge_low_temperature_times = 0x7f0e01c9;

    public static final int str_charge_max_current = 0x7f0e01ca;

    public static final int str_charge_mos = 0x7f0e01cb;

    public static final int str_charge_ocp = 0x7f0e01cc;

    public static final int str_charge_ocp_release = 0x7f0e01cd;

    public static final int str_charge_ocp_release_delay = 0x7f0e01ce;

    public static final int str_charge_over_current_times = 0x7f0e01cf;

    public static final int str_charge_start = 0x7f0e01d0;

    /**
     * A name that adds a trailing underscore sorts right after the same name without it. So this
     * field takes 0x7f0e01d1, one above str_charge_start at 0x7f0e01d0; str_discharge_start_ and
     * str_temp_ follow the same rule further down.
     */
    public static final int str_charge_start_ = 0x7f0e01d1;

    public static final int str_charge_switch = 0x7f0e01d2;

    public static final int str_charge_time = 0x7f0e01d3;

    public static final int str_charge_time_h_unit = 0x7f0e01d4;

    public static final int str_charge_time_m_unit = 0x7f0e01d5;

    public static final int str_charge_time_unit = 0x7f0e01d6;

    public static final int str_charging = 0x7f0e01d7;

    public static final int str_charging_cycles = 0x7f0e01d8;

    public static final int str_charging_otp = 0x7f0e01d9;

    public static final int str_charging_otp_release = 0x7f0e01da;

    public static final int str_charging_otp_release_delay = 0x7f0e01db;

    public static final int str_charging_state = 0x7f0e01dc;

    public static final int str_charging_utp = 0x7f0e01dd;

    public static final int str_charging_utp_release = 0x7f0e01de;

    public static final int str_charging_utp_release_delay = 0x7f0e01df;

    public static final int str_chg_ot_alarm = 0x7f0e01e0;

    public static final int str_chg_ot_prot = 0x7f0e01e1;

    public static final int str_chg_ut_alarm = 0x7f0e01e2;

    public static final int str_chg_ut_prot = 0x7f0e01e3;

    public static final int str_chgfet_fualt = 0x7f0e01e4;

    public static final int str_clear = 0x7f0e01e5;

    public static final int str_clear_history_data = 0x7f0e01e6;

    public static final int str_close = 0x7f0e01e7;

    public static final int str_close_auto = 0x7f0e01e8;

    public static final int str_close_set = 0x7f0e01e9;

    public static final int str_cloud = 0x7f0e01ea;

    public static final int str_coc_alarm = 0x7f0e01eb;

    public static final int str_coc_prot = 0x7f0e01ec;

    public static final int str_confirm = 0x7f0e01ed;

    public static final int str_confirm_clear_history_data = 0x7f0e01ee;

    public static final int str_confirm_send = 0x7f0e01ef;

    public static final int str_connect = 0x7f0e01f0;

    public static final int str_connect_none = 0x7f0e01f1;

    public static final int str_connect_none_1 = 0x7f0e01f2;

    public static final int str_connect_type = 0x7f0e01f3;

    public static final int str_connectable = 0x7f0e01f4;

    public static final int str_connected = 0x7f0e01f5;

    public static final int str_connecting_bluetooth = 0x7f0e01f6;

    public static final int str_consumer_hotline = 0x7f0e01f7;

    public static final int str_contact = 0x7f0e01f8;

    public static final int str_control_panel = 0x7f0e01f9;

    public static final int str_copy_success = 0x7f0e01fa;

    public static final int str_correction = 0x7f0e01fb;

    public static final int str_current = 0x7f0e01fc;

    public static final int str_current_50 = 0x7f0e01fd;

    public static final int str_current_change = 0x7f0e01fe;

    public static final int str_current_param = 0x7f0e01ff;

    public static final int str_current_setting = 0x7f0e0200;

    public static final int str_customer_service = 0x7f0e0201;

    public static final int str_cvr = 0x7f0e0202;

    public static final int str_cvt = 0x7f0e0203;

    public static final int str_cycle_capacity = 0x7f0e0204;

    public static final int str_cycles = 0x7f0e0205;

    public static final int str_d_n_time = 0x7f0e0206;

    public static final int str_d_n_v = 0x7f0e0207;

    public static final int str_dashboard = 0x7f0e0208;

    public static final int str_data = 0x7f0e0209;

    public static final int str_day_all_charge = 0x7f0e020a;

    public static final int str_day_all_discharge = 0x7f0e020b;

    public static final int str_demo = 0x7f0e020c;

    public static final int str_design_capacity = 0x7f0e020d;

    public static final int str_details = 0x7f0e020e;

    public static final int str_device = 0x7f0e020f;

    public static final int str_device_back_light = 0x7f0e0210;

    public static final int str_device_can_connect = 0x7f0e0211;

    public static final int str_device_id = 0x7f0e0212;

    public static final int str_device_list = 0x7f0e0213;

    public static final int str_device_moder = 0x7f0e0214;

    public static final int str_device_searching = 0x7f0e0215;

    public static final int str_device_time = 0x7f0e0216;

    public static final int str_devices_param = 0x7f0e0217;

    public static final int str_devices_pwd = 0x7f0e0218;

    public static final int str_devise_connect = 0x7f0e0219;

    public static final int str_dif = 0x7f0e021a;

    public static final int str_differential_voltage_equalization = 0x7f0e021b;

    public static final int str_dis_connect = 0x7f0e021c;

    public static final int str_discharge = 0x7f0e021d;

    /**
     * str_discharge is offset 541 (0x021d) and this field is 544 (0x0220). Neither 542 nor 543
     * belongs to any field here.
     */
    public static final int str_discharge_capacity = 0x7f0e0220;

    public static final int str_discharge_charge = 0x7f0e0221;

    public static final int str_discharge_charge_switch = 0x7f0e0222;

    public static final int str_discharge_charging_control = 0x7f0e0223;

    public static final int str_discharge_current = 0x7f0e0224;

    /**
     * Steps from 548 (0x0224) to 550 (0x0226). No field holds 0x7f0e0225.
     */
    public static final int str_discharge_end = 0x7f0e0226;

    /**
     * Steps from 550 (0x0226) to 552 (0x0228). No field holds 0x7f0e0227.
     */
    public static final int str_discharge_high_temperature_times = 0x7f0e0228;

    public static final int str_discharge_low_temperature_times = 0x7f0e0229;

    public static final int str_discharge_max_current = 0x7f0e022a;

    public static final int str_discharge_mos = 0x7f0e022b;

    public static final int str_discharge_ocp = 0x7f0e022c;

    public static final int str_discharge_ocp_release = 0x7f0e022d;

    public static final int str_discharge_ocp_release_delay = 0x7f0e022e;

    public static final int str_discharge_otp = 0x7f0e022f;

    public static final int str_discharge_otp_release = 0x7f0e0230;

    public static final int str_discharge_otp_release_delay = 0x7f0e0231;

    public static final int str_discharge_over_current_times = 0x7f0e0232;

    public static final int str_discharge_start = 0x7f0e0233;

    public static final int str_discharge_start_ = 0x7f0e0234;

    public static final int str_discharge_start_dj = 0x7f0e0235;

    public static final int str_discharge_start_jr = 0x7f0e0236;

    public static final int str_discharge_start_kz = 0x7f0e0237;

    public static final int str_discharge_state = 0x7f0e0238;

    public static final int str_discharge_switch = 0x7f0e0239;

    public static final int str_discharge_time = 0x7f0e023a;

    public static final int str_discharge_utp = 0x7f0e023b;

    public static final int str_discharge_utp_release = 0x7f0e023c;

    public static final int str_discharge_utp_release_delay = 0x7f0e023d;

    public static final int str_discharging = 0x7f0e023e;

    public static final int str_disconnected = 0x7f0e023f;

    public static final int str_disconnecting = 0x7f0e0240;

    public static final int str_distance = 0x7f0e0241;

    /**
     * This block runs from 0x7f0e0242 to 0x7f0e0275 in text order of the suffixes. Sorted as text,
     * 1, 10 to 19, then 1_short, 2, 20 to 29 and so on. Code that maps a protection number n to a
     * field cannot compute it as a fixed base plus n.
     */
    public static final int str_dl_protect_1 = 0x7f0e0242;

    public static final int str_dl_protect_10 = 0x7f0e0243;

    public static final int str_dl_protect_11 = 0x7f0e0244;

    public static final int str_dl_protect_12 = 0x7f0e0245;

    public static final int str_dl_protect_13 = 0x7f0e0246;

    public static final int str_dl_protect_14 = 0x7f0e0247;

    public static final int str_dl_protect_15 = 0x7f0e0248;

    public static final int str_dl_protect_16 = 0x7f0e0249;

    public static final int str_dl_protect_17 = 0x7f0e024a;

    public static final int str_dl_protect_18 = 0x7f0e024b;

    public static final int str_dl_protect_19 = 0x7f0e024c;

    /**
     * Takes offset 589 (0x024d), after str_dl_protect_19 at 588 (0x024c). As with
     * str_baohu_1_short, the underscore sorts after the digits of the two-digit suffixes.
     */
    public static final int str_dl_protect_1_short = 0x7f0e024d;

    public static final int str_dl_protect_2 = 0x7f0e024e;

    public static final int str_dl_protect_20 = 0x7f0e024f;

    public static final int str_dl_protect_21 = 0x7f0e0250;

    public static final int str_dl_protect_22 = 0x7f0e0251;

    public static final int str_dl_protect_23 = 0x7f0e0252;

    public static final int str_dl_protect_24 = 0x7f0e0253;

    public static final int str_dl_protect_25 = 0x7f0e0254;

    public static final int str_dl_protect_26 = 0x7f0e0255;

    public static final int str_dl_protect_27 = 0x7f0e0256;

    public static final int str_dl_protect_28 = 0x7f0e0257;

    public static final int str_dl_protect_29 = 0x7f0e0258;

    public static final int str_dl_protect_3 = 0x7f0e0259;

    public static final int str_dl_protect_30 = 0x7f0e025a;

    public static final int str_dl_protect_31 = 0x7f0e025b;

    public static final int str_dl_protect_32 = 0x7f0e025c;

    public static final int str_dl_protect_33 = 0x7f0e025d;

    public static final int str_dl_protect_34 = 0x7f0e025e;

    public static final int str_dl_protect_35 = 0x7f0e025f;

    public static final int str_dl_protect_36 = 0x7f0e0260;

    public static final int str_dl_protect_37 = 0x7f0e0261;

    public static final int str_dl_protect_38 = 0x7f0e0262;

    public static final int str_dl_protect_39 = 0x7f0e0263;

    public static final int str_dl_protect_4 = 0x7f0e0264;

    public static final int str_dl_protect_40 = 0x7f0e0265;

    public static final int str_dl_protect_41 = 0x7f0e0266;

    public static final int str_dl_protect_42 = 0x7f0e0267;

    /**
     * Sits between str_dl_protect_42 (0x7f0e0267) and str_dl_protect_43 (0x7f0e0269) with
     * 0x7f0e0268. Adding a new dl_protect entry therefore shifts no value so long as it is given
     * an offset no other field holds.
     */
    public static final int str_dl_protect_42_1 = 0x7f0e0268;

    public static final int str_dl_protect_43 = 0x7f0e0269;

    public static final int str_dl_protect_44 = 0x7f0e026a;

    public static final int str_dl_protect_45 = 0x7f0e026b;

    public static final int str_dl_protect_46 = 0x7f0e026c;

    public static final int str_dl_protect_47 = 0x7f0e026d;

    public static final int str_dl_protect_48 = 0x7f0e026e;

    public static final int str_dl_protect_49 = 0x7f0e026f;

    public static final int str_dl_protect_5 = 0x7f0e0270;

    public static final int str_dl_protect_50 = 0x7f0e0271;

    public static final int str_dl_protect_6 = 0x7f0e0272;

    public static final int str_dl_protect_7 = 0x7f0e0273;

    public static final int str_dl_protect_8 = 0x7f0e0274;

    public static final int str_dl_protect_9 = 0x7f0e0275;

    public static final int str_doc_alarm = 0x7f0e0276;

    public static final int str_doc_prot = 0x7f0e0277;

    public static final int str_download = 0x7f0e0278;

    public static final int str_dsg_ot_alarm = 0x7f0e0279;

    public static final int str_dsg_ot_prot = 0x7f0e027a;

    public static final int str_dsg_ut_alarm = 0x7f0e027b;

    public static final int str_dsg_ut_prot = 0x7f0e027c;

    public static final int str_dsgfet_fualt = 0x7f0e027d;

    public static final int str_each_battery = 0x7f0e027e;

    public static final int str_email = 0x7f0e027f;

    public static final int str_energy = 0x7f0e0280;

    public static final int str_enter_debugging = 0x7f0e0281;

    public static final int str_environment_temp = 0x7f0e0282;

    public static final int str_equal_v = 0x7f0e0283;

    public static final int str_equalizing_voltage = 0x7f0e0284;

    /**
     * Goes from str_equalizing_voltage at offset 644 (0x0284) to 646 (0x0286). No field holds
     * 0x7f0e0285.
     */
    public static final int str_err_information = 0x7f0e0286;

    public static final int str_err_msg = 0x7f0e0287;

    public static final int str_error = 0x7f0e0288;

    public static final int str_error_message = 0x7f0e0289;

    public static final int str_factory = 0x7f0e028a;

    public static final int str_factory_address = 0x7f0e028b;

    public static final int str_factory_adjust = 0x7f0e028c;

    public static final int str_fahrenheit = 0x7f0e028d;

    public static final int str_fail = 0x7f0e028e;

    public static final int str_fault = 0x7f0e028f;

    public static final int str_file_11_msg = 0x7f0e0290;

    public static final int str_file_backup = 0x7f0e0291;

    public static final int str_fill_times = 0x7f0e0292;

    public static final int str_finish_app = 0x7f0e0293;

    public static final int str_firmware_version = 0x7f0e0294;

    /**
     * str_firmware_version is offset 660 (0x0294) and this field is 662 (0x0296). No field holds
     * 0x7f0e0295.
     */
    public static final int str_float_v = 0x7f0e0296;

    public static final int str_fmt_protection_1 = 0x7f0e0297;

    public static final int str_fmt_protection_10 = 0x7f0e0298;

    public static final int str_fmt_protection_11 = 0x7f0e0299;

    public static final int str_fmt_protection_12 = 0x7f0e029a;

    public static final int str_fmt_protection_13 = 0x7f0e029b;

    public static final int str_fmt_protection_14 = 0x7f0e029c;

    public static final int str_fmt_protection_15 = 0x7f0e029d;

    public static final int str_fmt_protection_16 = 0x7f0e029e;

    public static final int str_fmt_protection_17 = 0x7f0e029f;

    public static final int str_fmt_protection_18 = 0x7f0e02a0;

    public static final int str_fmt_protection_19 = 0x7f0e02a1;

    /**
     * Sorted as text, "2" follows "19", so this field takes 0x7f0e02a2, one above
     * str_fmt_protection_19 at 0x7f0e02a1. str_fmt_protection_3 likewise comes after the twenties,
     * at 0x7f0e02ad.
     */
    public static final int str_fmt_protection_2 = 0x7f0e02a2;

    public static final int str_fmt_protection_20 = 0x7f0e02a3;

    public static final int str_fmt_protection_21 = 0x7f0e02a4;

    public static final int str_fmt_protection_22 = 0x7f0e02a5;

    public static final int str_fmt_protection_23 = 0x7f0e02a6;

    public static final int str_fmt_protection_24 = 0x7f0e02a7;

    public static final int str_fmt_protection_25 = 0x7f0e02a8;

    public static final int str_fmt_protection_26 = 0x7f0e02a9;

    public static final int str_fmt_protection_27 = 0x7f0e02aa;

    public static final int str_fmt_protection_28 = 0x7f0e02ab;

    public static final int str_fmt_protection_29 = 0x7f0e02ac;

    public static final int str_fmt_protection_3 = 0x7f0e02ad;

    public static final int str_fmt_protection_30 = 0x7f0e02ae;

    public static final int str_fmt_protection_31 = 0x7f0e02af;

    public static final int str_fmt_protection_32 = 0x7f0e02b0;

    public static final int str_fmt_protection_33 = 0x7f0e02b1;

    public static final int str_fmt_protection_34 = 0x7f0e02b2;

    public static final int str_fmt_protection_35 = 0x7f0e02b3;

    public static final int str_fmt_protection_36 = 0x7f0e02b4;

    public static final int str_fmt_protection_37 = 0x7f0e02b5;

    public static final int str_fmt_protection_38 = 0x7f0e02b6;

    public static final int str_fmt_protection_39 = 0x7f0e02b7;

    public static final int str_fmt_protection_4 = 0x7f0e02b8;

    public static final int str_fmt_protection_40 = 0x7f0e02b9;

    public static final int str_fmt_protection_41 = 0x7f0e02ba;

    public static final int str_fmt_protection_42 = 0x7f0e02bb;

    public static final int str_fmt_protection_43 = 0x7f0e02bc;

    public static final int str_fmt_protection_5 = 0x7f0e02bd;

    public static final int str_fmt_protection_6 = 0x7f0e02be;

    public static final int str_fmt_protection_7 = 0x7f0e02bf;

    public static final int str_fmt_protection_8 = 0x7f0e02c0;

    public static final int str_fmt_protection_9 = 0x7f0e02c1;

    public static final int str_friendly_reminder = 0x7f0e02c2;

    public static final int str_friendly_reminder_1 = 0x7f0e02c3;

    public static final int str_friendly_reminder_2 = 0x7f0e02c4;

    public static final int str_friendly_reminder_3 = 0x7f0e02c5;

    public static final int str_friendly_reminder_4 = 0x7f0e02c6;

    public static final int str_full_capacity = 0x7f0e02c7;

    public static final int str_full_chg_prot = 0x7f0e02c8;

    public static final int str_full_of_time = 0x7f0e02c9;

    public static final int str_function = 0x7f0e02ca;

    public static final int str_function_settings = 0x7f0e02cb;

    public static final int str_hardware_cell_ovp = 0x7f0e02cc;

    public static final int str_hardware_cell_ovp_delay = 0x7f0e02cd;

    public static final int str_hardware_cell_uvp = 0x7f0e02ce;

    public static final int str_hardware_cell_uvp_Delay = 0x7f0e02cf;

    public static final int str_hardware_ocp = 0x7f0e02d0;

    public static final int str_hardware_ocp_delay = 0x7f0e02d1;

    public static final int str_hardware_scp = 0x7f0e02d2;

    public static final int str_hardware_scp_delay = 0x7f0e02d3;

    public static final int str_hardware_scp_release_delay = 0x7f0e02d4;

    public static final int str_hardware_version = 0x7f0e02d5;

    public static final int str_health = 0x7f0e02d6;

    public static final int str_hi = 0x7f0e02d7;

    public static final int str_high = 0x7f0e02d8;

    public static final int str_high_temp_alarm = 0x7f0e02d9;

    public static final int str_history = 0x7f0e02da;

    public static final int str_history_state_12hour = 0x7f0e02db;

    public static final int str_history_state_24hour = 0x7f0e02dc;

    public static final int str_history_state_6hour = 0x7f0e02dd;

    public static final int str_history_state_6month = 0x7f0e02de;

    public static final int str_history_state_current_month = 0x7f0e02df;

    public static final int str_history_state_hour = 0x7f0e02e0;

    public static final int str_history_state_last_week = 0x7f0e02e1;

    public static final int str_history_state_today = 0x7f0e02e2;

    public static final int str_history_state_year = 0x7f0e02e3;

    public static final int str_history_state_yesterday = 0x7f0e02e4;

    public static final int str_home = 0x7f0e02e5;

    public static final int str_info = 0x7f0e02e6;

    public static final int str_information = 0x7f0e02e7;

    public static final int str_is_up = 0x7f0e02e8;

    public static final int str_language_name = 0x7f0e02e9;

    public static final int str_last_abnormal_current = 0x7f0e02ea;

    public static final int str_last_abnormal_temp = 0x7f0e02eb;

    /**
     * Steps from str_last_abnormal_temp at offset 747 (0x02eb) to 749 (0x02ed). No field holds
     * 0x7f0e02ec.
     */
    public static final int str_last_pack_overvoltage = 0x7f0e02ed;

    public static final int str_lb_set_battery_num = 0x7f0e02ee;

    public static final int str_lb_set_charging_high_temperature_alarm = 0x7f0e02ef;

    public static final int str_lb_set_charging_high_temperature_alarm_recovery = 0x7f0e02f0;

    public static final int str_lb_set_charging_low_temperature_alarm = 0x7f0e02f1;

    public static final int str_lb_set_charging_low_temperature_alarm_recovery = 0x7f0e02f2;

    public static final int str_lb_set_charging_overcurrent_protection_delay = 0x7f0e02f3;

    public static final int str_lb_set_charging_overcurrent_protection_voltage = 0x7f0e02f4;

    public static final int str_lb_set_data_length = 0x7f0e02f5;

    public static final int str_lb_set_discharge_high_temperature_alarm = 0x7f0e02f6;

    public static final int str_lb_set_discharge_high_temperature_alarm_recovery = 0x7f0e02f7;

    public static final int str_lb_set_discharge_low_temperature_alarm = 0x7f0e02f8;

    public static final int str_lb_set_discharge_low_temperature_alarm_recovery = 0x7f0e02f9;

    public static final int str_lb_set_discharge_overcurrent_protection_delay = 0x7f0e02fa;

    public static final int str_lb_set_discharge_overcurrent_protection_voltage = 0x7f0e02fb;

    public static final int str_lb_set_equalizing_differential_opening_voltage = 0x7f0e02fc;

    public static final int str_lb_set_ntc_num = 0x7f0e02fd;

    public static final int str_lb_set_over_charge_recovery_voltage = 0x7f0e02fe;

    public static final int str_lb_set_over_charge_voltage = 0x7f0e02ff;

    public static final int str_lb_set_over_discharge_recovery_voltage = 0x7f0e0300;

    public static final int str_lb_set_over_discharge_voltage = 0x7f0e0301;

    public static final int str_lb_set_short_circuit_protection_delay = 0x7f0e0302;

    public static final int str_lb_set_short_circuit_protection_voltage = 0x7f0e0303;

    public static final int str_lb_set_single_section_differential_pressure_alarm_voltage = 0x7f0e0304;

    public static final int str_lb_set_total_capacity = 0x7f0e0305;

    public static final int str_lb_warn_charge_over = 0x7f0e0306;

    public static final int str_lb_warn_charge_temp = 0x7f0e0307;

    public static final int str_lb_warn_chip = 0x7f0e0308;

    public static final int str_lb_warn_discharge_over = 0x7f0e0309;

    public static final int str_lb_warn_discharge_temp = 0x7f0e030a;

    public static final int str_lb_warn_manual_switch_mos = 0x7f0e030b;

    public static final int str_lb_warn_over_voltage = 0x7f0e030c;

    public static final int str_lb_warn_short_circuit = 0x7f0e030d;

    public static final int str_lb_warn_under_voltage = 0x7f0e030e;

    /**
     * str_lb_warn_under_voltage is 782 (0x030e) and this field is 785 (0x0311). Offsets 783 and
     * 784 belong to no field here.
     */
    public static final int str_lfp_battery_care = 0x7f0e0311;

    public static final int str_light_time = 0x7f0e0312;

    public static final int str_lo = 0x7f0e0313;

    public static final int str_load = 0x7f0e0314;

    public static final int str_load_a = 0x7f0e0315;

    public static final int str_load_check = 0x7f0e0316;

    public static final int str_load_param = 0x7f0e0317;

    public static final int str_load_v = 0x7f0e0318;

    public static final int str_load_w = 0x7f0e0319;

    public static final int str_local = 0x7f0e031a;

    public static final int str_look_cell_voltage = 0x7f0e031b;

    public static final int str_look_cell_voltage_detail = 0x7f0e031c;

    public static final int str_look_history = 0x7f0e031d;

    public static final int str_look_history_detail = 0x7f0e031e;

    public static final int str_low = 0x7f0e031f;

    public static final int str_low_soc_alarm = 0x7f0e0320;

    public static final int str_low_v_times = 0x7f0e0321;

    public static final int str_low_voltage_alarm = 0x7f0e0322;

    public static final int str_lvd = 0x7f0e0323;

    public static final int str_lvr = 0x7f0e0324;

    public static final int str_mailbox = 0x7f0e0325;

    public static final int str_manual = 0x7f0e0326;

    public static final int str_manual_def_close = 0x7f0e0327;

    public static final int str_manual_def_open = 0x7f0e0328;

    public static final int str_manual_equalization = 0x7f0e0329;

    public static final int str_manufacturer = 0x7f0e032a;

    public static final int str_max = 0x7f0e032b;

    public static final int str_max_cell = 0x7f0e032c;

    public static final int str_max_cell_temp = 0x7f0e032d;

    public static final int str_max_cell_voltage = 0x7f0e032e;

    public static final int str_max_charge_current = 0x7f0e032f;

    public static final int str_max_temp = 0x7f0e0330;

    public static final int str_max_total_voltage = 0x7f0e0331;

    public static final int str_max_voltage = 0x7f0e0332;

    public static final int str_me = 0x7f0e0333;

    public static final int str_menu = 0x7f0e0334;

    public static final int str_min = 0x7f0e0335;

    public static final int str_min_cell = 0x7f0e0336;

    public static final int str_min_cell_temp = 0x7f0e0337;

    public static final int str_min_temp = 0x7f0e0338;

    public static final int str_min_total_voltage = 0x7f0e0339;

    public static final int str_min_voltage = 0x7f0e033a;

    public static final int str_model = 0x7f0e033b;

    public static final int str_model_24h = 0x7f0e033c;

    public static final int str_model_5_stages = 0x7f0e033d;

    public static final int str_model_d2d = 0x7f0e033e;

    public static final int str_model_day = 0x7f0e033f;

    public static final int str_model_demo = 0x7f0e0340;

    public static final int str_model_demo_out = 0x7f0e0341;

    public static final int str_model_fixed_hour = 0x7f0e0342;

    public static final int str_model_load_off = 0x7f0e0343;

    public static final int str_model_load_on = 0x7f0e0344;

    public static final int str_model_manual = 0x7f0e0345;

    public static final int str_model_night = 0x7f0e0346;

    public static final int str_model_timing_control = 0x7f0e0347;

    public static final int str_model_tot = 0x7f0e0348;

    public static final int str_modify = 0x7f0e0349;

    public static final int str_monitor = 0x7f0e034a;

    public static final int str_more = 0x7f0e034b;

    public static final int str_more_type_ble = 0x7f0e034c;

    public static final int str_mos_ot_alarm = 0x7f0e034d;

    public static final int str_mos_ot_prot = 0x7f0e034e;

    public static final int str_mos_temp = 0x7f0e034f;

    public static final int str_my = 0x7f0e0350;

    /**
     * Steps from str_my at 848 (0x0350) to 850 (0x0352). No field holds 0x7f0e0351.
     */
    public static final int str_my_alarm_0 = 0x7f0e0352;

    public static final int str_my_alarm_1 = 0x7f0e0353;

    public static final int str_my_alarm_10 = 0x7f0e0354;

    public static final int str_my_alarm_11 = 0x7f0e0355;

    public static final int str_my_alarm_12 = 0x7f0e0356;

    public static final int str_my_alarm_12_short = 0x7f0e0357;

    public static final int str_my_alarm_13 = 0x7f0e0358;

    public static final int str_my_alarm_13_short = 0x7f0e0359;

    public static final int str_my_alarm_14 = 0x7f0e035a;

    public static final int str_my_alarm_15 = 0x7f0e035b;

    public static final int str_my_alarm_16 = 0x7f0e035c;

    public static final int str_my_alarm_17 = 0x7f0e035d;

    public static final int str_my_alarm_18 = 0x7f0e035e;

    public static final int str_my_alarm_19 = 0x7f0e035f;

    public static final int str_my_alarm_2 = 0x7f0e0360;

    public static final int str_my_alarm_20 = 0x7f0e0361;

    public static final int str_my_alarm_21 = 0x7f0e0362;

    public static final int str_my_alarm_22 = 0x7f0e0363;

    public static final int str_my_alarm_23 = 0x7f0e0364;

    public static final int str_my_alarm_24 = 0x7f0e0365;

    public static final int str_my_alarm_25 = 0x7f0e0366;

    public static final int str_my_alarm_26 = 0x7f0e0367;

    public static final int str_my_alarm_27 = 0x7f0e0368;

    public static final int str_my_alarm_28 = 0x7f0e0369;

    public static final int str_my_alarm_29 = 0x7f0e036a;

    /**
     * Offset 875 (0x036b), placed after str_my_alarm_29 (0x036a) and before str_my_alarm_3
     * (0x036c), follows the same text ordering of suffixes. Only the suffixes 2, 3, 12 and 13 have
     * a short form among the my_alarm fields.
     */
    public static final int str_my_alarm_2_short = 0x7f0e036b;

    public static final int str_my_alarm_3 = 0x7f0e036c;

    public static final int str_my_alarm_30 = 0x7f0e036d;

    public static final int str_my_alarm_31 = 0x7f0e036e;

    public static final int str_my_alarm_32 = 0x7f0e036f;

    public static final int str_my_alarm_33 = 0x7f0e0370;

    public static final int str_my_alarm_34 = 0x7f0e0371;

    public static final int str_my_alarm_3_short = 0x7f0e0372;

    public static final int str_my_alarm_4 = 0x7f0e0373;

    public static final int str_my_alarm_5 = 0x7f0e0374;

    public static final int str_my_alarm_6 = 0x7f0e0375;

    public static final int str_my_alarm_7 = 0x7f0e0376;

    public static final int str_my_alarm_8 = 0x7f0e0377;

    public static final int str_my_alarm_9 = 0x7f0e0378;

    public static final int str_my_balance_current = 0x7f0e0379;

    public static final int str_my_balance_difference = 0x7f0e037a;

    public static final int str_my_balance_hig_voltage = 0x7f0e037b;

    public static final int str_my_balance_off_difference = 0x7f0e037c;

    public static final int str_my_balance_start_voltage = 0x7f0e037d;

    public static final int str_my_cell_ov2_protect = 0x7f0e037e;

    public static final int str_my_cell_ov2_recover = 0x7f0e037f;

    public static final int str_my_cell_ov_protect = 0x7f0e0380;

    public static final int str_my_cell_ov_recover = 0x7f0e0381;

    public static final int str_my_cell_ov_warning = 0x7f0e0382;

    public static final int str_my_cell_ov_warning_recover = 0x7f0e0383;

    public static final int str_my_cell_uv2_protect = 0x7f0e0384;

    public static final int str_my_cell_uv2_recover = 0x7f0e0385;

    public static final int str_my_cell_uv_protect = 0x7f0e0386;

    public static final int str_my_cell_uv_recover = 0x7f0e0387;

    public static final int str_my_cell_uv_warning = 0x7f0e0388;

    public static final int str_my_cell_uv_warning_recover = 0x7f0e0389;

    public static final int str_my_cell_voltaget_difference_protec = 0x7f0e038a;

    public static final int str_my_cell_voltaget_difference_recover = 0x7f0e038b;

    public static final int str_my_cell_voltaget_difference_warning = 0x7f0e038c;

    public static final int str_my_cell_voltaget_difference_warning_recover = 0x7f0e038d;

    public static final int str_my_ch_oc_protect = 0x7f0e038e;

    public static final int str_my_ch_oc_protect_delay = 0x7f0e038f;

    public static final int str_my_ch_oc_warning = 0x7f0e0390;

    public static final int str_my_ch_oc_warning_recover = 0x7f0e0391;

    public static final int str_my_dis_oc2_protect = 0x7f0e0392;

    public static final int str_my_dis_oc2_protect_delay = 0x7f0e0393;

    public static final int str_my_dis_oc_protect = 0x7f0e0394;

    public static final int str_my_dis_oc_protect_delay = 0x7f0e0395;

    public static final int str_my_dis_oc_warning = 0x7f0e0396;

    public static final int str_my_dis_oc_warning_recover = 0x7f0e0397;

    public static final int str_my_mos_ut_warning = 0x7f0e0398;

    public static final int str_my_mos_ut_warning_recover = 0x7f0e0399;

    public static final int str_my_pack_all_ah_set = 0x7f0e039a;

    public static final int str_my_pack_cell_num_set = 0x7f0e039b;

    public static final int str_my_pack_ch_maxcurrent = 0x7f0e039c;

    public static final int str_my_pack_ch_ot_protect = 0x7f0e039d;

    public static final int str_my_pack_ch_ot_recover = 0x7f0e039e;

    public static final int str_my_pack_ch_ot_warning = 0x7f0e039f;

    public static final int str_my_pack_ch_ot_warning_recover = 0x7f0e03a0;

    public static final int str_my_pack_ch_ut_protect = 0x7f0e03a1;

    public static final int str_my_pack_ch_ut_recover = 0x7f0e03a2;

    public static final int str_my_pack_ch_ut_warning = 0x7f0e03a3;

    public static final int str_my_pack_ch_ut_warning_recover = 0x7f0e03a4;

    public static final int str_my_pack_dis_ot_protect = 0x7f0e03a5;

    public static final int str_my_pack_dis_ot_recover = 0x7f0e03a6;

    public static final int str_my_pack_dis_ot_warning = 0x7f0e03a7;

    public static final int str_my_pack_dis_ot_warning_recover = 0x7f0e03a8;

    public static final int str_my_pack_dis_ut_protect = 0x7f0e03a9;

    public static final int str_my_pack_dis_ut_recover = 0x7f0e03aa;

    public static final int str_my_pack_dis_ut_warning = 0x7f0e03ab;

    public static final int str_my_pack_dis_ut_warning_recover = 0x7f0e03ac;

    public static final int str_my_pack_off_voltage = 0x7f0e03ad;

    public static final int str_my_pack_ov_protect = 0x7f0e03ae;

    public static final int str_my_pack_ov_recover = 0x7f0e03af;

    public static final int str_my_pack_ov_warning = 0x7f0e03b0;

    public static final int str_my_pack_ov_warning_recover = 0x7f0e03b1;

    public static final int str_my_pack_physics_ah = 0x7f0e03b2;

    public static final int str_my_pack_power_ot_protect = 0x7f0e03b3;

    public static final int str_my_pack_power_ot_recover = 0x7f0e03b4;

    public static final int str_my_pack_remain_ah_set_l = 0x7f0e03b5;

    public static final int str_my_pack_soc1_warning = 0x7f0e03b6;

    public static final int str_my_pack_soc2_warning = 0x7f0e03b7;

    public static final int str_my_pack_uv_protect = 0x7f0e03b8;

    public static final int str_my_pack_uv_recover = 0x7f0e03b9;

    public static final int str_my_pack_uv_warning = 0x7f0e03ba;

    public static final int str_my_pack_uv_warning_recover = 0x7f0e03bb;

    public static final int str_my_packcelltype = 0x7f0e03bc;

    /**
     * str_my_packcelltype is offset 956 (0x03bc) and this field is 959 (0x03bf). Offsets 957 and
     * 958 are held by no field in the class.
     */
    public static final int str_my_protect_0 = 0x7f0e03bf;

    public static final int str_my_protect_1 = 0x7f0e03c0;

    /**
     * Here the order of the lines and the order of the values differ. This field holds offset 975
     * (0x03cf), between str_my_protect_16_short at 974 and str_my_protect_2 at 976, although it is
     * written before str_my_protect_10 at 961. Code that walks the fields in declaration order and
     * expects rising values would see 960, then 975, then a drop to 961.
     */
    public static final int str_my_protect_1_short = 0x7f0e03cf;

    /**
     * Takes offset 961 (0x03c1), one above str_my_protect_1 at 960 (0x03c0), even though
     * str_my_protect_1_short is the line between them.
     */
    public static final int str_my_protect_10 = 0x7f0e03c1;

    public static final int str_my_protect_10_short = 0x7f0e03c2;

    public static final int str_my_protect_11 = 0x7f0e03c3;

    public static final int str_my_protect_11_short = 0x7f0e03c4;

    public static final int str_my_protect_12 = 0x7f0e03c5;

    public static final int str_my_protect_12_short = 0x7f0e03c6;

    public static final int str_my_protect_13 = 0x7f0e03c7;

    public static final int str_my_protect_13_short = 0x7f0e03c8;

    public static final int str_my_protect_14 = 0x7f0e03c9;

    public static final int str_my_protect_14_short = 0x7f0e03ca;

    public static final int str_my_protect_15 = 0x7f0e03cb;

    public static final int str_my_protect_15_short = 0x7f0e03cc;

    public static final int str_my_protect_16 = 0x7f0e03cd;

    public static final int str_my_protect_16_short = 0x7f0e03ce;

    /**
     * Follows str_my_protect_16_short at 974 and str_my_protect_1_short at 975 with 976 (0x03d0).
     * Numeric order is back in step with the lines from here on.
     */
    public static final int str_my_protect_2 = 0x7f0e03d0;

    /**
     * After str_my_protect_2 the suffixes skip straight to 25 to 31, while the offsets keep rising
     * by one: this field is 977 (0x03d1), one above str_my_protect_2 at 976. The number in a name
     * gives no guide to the field's offset.
     */
    public static final int str_my_protect_25 = 0x7f0e03d1;

    public static final int str_my_protect_25_short = 0x7f0e03d2;

    public static final int str_my_protect_26 = 0x7f0e03d3;

    public static final int str_my_protect_27 = 0x7f0e03d4;

    public static final int str_my_protect_27_short = 0x7f0e03d5;

    public static final int str_my_protect_28 = 0x7f0e03d6;

    public static final int str_my_protect_28_short = 0x7f0e03d7;

    public static final int str_my_protect_29 = 0x7f0e03d8;

    public static final int str_my_protect_2_short = 0x7f0e03d9;

    public static final int str_my_protect_3 = 0x7f0e03da;

    public static final int str_my_protect_30 = 0x7f0e03db;

    public static final int str_my_protect_31 = 0x7f0e03dc;

    public static final int str_my_protect_3_short = 0x7f0e03dd;

    public static final int str_my_protect_4 = 0x7f0e03de;

    public static final int str_my_protect_4_short = 0x7f0e03df;

    public static final int str_my_protect_5 = 0x7f0e03e0;

    public static final int str_my_protect_5_short = 0x7f0e03e1;

    public static final int str_my_protect_6 = 0x7f0e03e2;

    public static final int str_my_protect_6_short = 0x7f0e03e3;

    public static final int str_my_protect_7 = 0x7f0e03e4;

    public static final int str_my_protect_7_short = 0x7f0e03e5;

    public static final int str_my_protect_8 = 0x7f0e03e6;

    public static final int str_my_protect_8_short = 0x7f0e03e7;

    public static final int str_my_protect_9 = 0x7f0e03e8;

    public static final int str_my_protect_9_short = 0x7f0e03e9;

    public static final int str_my_short_circuit_current = 0x7f0e03ea;

    public static final int str_my_short_circuit_delay = 0x7f0e03eb;

    public static final int str_my_soc_adjusting_mode = 0x7f0e03ec;

    public static final int str_my_uv_res_compensator = 0x7f0e03ed;

    public static final int str_my_v_soc_tab_0 = 0x7f0e03ee;

    public static final int str_my_v_soc_tab_10 = 0x7f0e03ef;

    public static final int str_my_v_soc_tab_100 = 0x7f0e03f0;

    public static final int str_my_v_soc_tab_20 = 0x7f0e03f1;

    public static final int str_my_v_soc_tab_30 = 0x7f0e03f2;

    public static final int str_my_v_soc_tab_40 = 0x7f0e03f3;

    public static final int str_my_v_soc_tab_50 = 0x7f0e03f4;

    public static final int str_my_v_soc_tab_60 = 0x7f0e03f5;

    public static final int str_my_v_soc_tab_70 = 0x7f0e03f6;

    public static final int str_my_v_soc_tab_80 = 0x7f0e03f7;

    public static final int str_my_v_soc_tab_90 = 0x7f0e03f8;

    /**
     * A step of five: str_my_v_soc_tab_90 is offset 1016 (0x03f8) and this field is 1021 (0x03fd).
     * No field uses the four offsets 1017 to 1020.
     */
    public static final int str_navigator_1 = 0x7f0e03fd;

    public static final int str_navigator_2 = 0x7f0e03fe;

    public static final int str_navigator_3 = 0x7f0e03ff;

    public static final int str_new_pwd = 0x7f0e0400;

    public static final int str_no_bluetooth_connection_found = 0x7f0e0401;

    public static final int str_no_data = 0x7f0e0402;

    public static final int str_no_power_reduction = 0x7f0e0403;

    public static final int str_nominal_capacity = 0x7f0e0404;

    public static final int str_none_connect = 0x7f0e0405;

    public static final int str_normal = 0x7f0e0406;

    public static final int str_now_monitoring = 0x7f0e0407;

    public static final int str_number_of_cells = 0x7f0e0408;

    /**
     * Steps from str_number_of_cells at 1032 (0x0408) to 1034 (0x040a). No field holds 0x7f0e0409.
     */
    public static final int str_office = 0x7f0e040a;

    public static final int str_office_address = 0x7f0e040b;

    public static final int str_official_website = 0x7f0e040c;

    public static final int str_old_pwd = 0x7f0e040d;

    public static final int str_open = 0x7f0e040e;

    /**
     * Steps from str_open at 1038 (0x040e) to 1040 (0x0410). No field holds 0x7f0e040f.
     */
    public static final int str_open_load = 0x7f0e0410;

    public static final int str_open_set = 0x7f0e0411;

    public static final int str_open_website = 0x7f0e0412;

    public static final int str_operation_manual = 0x7f0e0413;

    public static final int str_other_param = 0x7f0e0414;

    public static final int str_other_parameters = 0x7f0e0415;

    public static final int str_other_setting = 0x7f0e0416;

    public static final int str_out_date = 0x7f0e0417;

    public static final int str_over_current = 0x7f0e0418;

    public static final int str_over_temperature = 0x7f0e0419;

    public static final int str_over_voltage = 0x7f0e041a;

    public static final int str_overview = 0x7f0e041b;

    public static final int str_pack_ov_alarm = 0x7f0e041c;

    public static final int str_pack_ov_prot = 0x7f0e041d;

    public static final int str_pack_overvoltage_times = 0x7f0e041e;

    public static final int str_pack_ovp = 0x7f0e041f;

    public static final int str_pack_ovp_release = 0x7f0e0420;

    public static final int str_pack_ovp_release_delay = 0x7f0e0421;

    public static final int str_pack_undervoltage_times = 0x7f0e0422;

    public static final int str_pack_upv = 0x7f0e0423;

    public static final int str_pack_uv_alarm = 0x7f0e0424;

    public static final int str_pack_uv_prot = 0x7f0e0425;

    public static final int str_pack_uvp_release = 0x7f0e0426;

    public static final int str_pack_uvp_release_delay = 0x7f0e0427;

    public static final int str_paired_devices = 0x7f0e0428;

    public static final int str_parallel = 0x7f0e0429;

    /**
     * str_parallel is 1065 (0x0429) and this field is 1068 (0x042c). Offsets 1066 and 1067 belong
     * to no field here.
     */
    public static final int str_param = 0x7f0e042c;

    public static final int str_param_set = 0x7f0e042d;

    public static final int str_parameters = 0x7f0e042e;

    public static final int str_personal = 0x7f0e042f;

    public static final int str_phone = 0x7f0e0430;

    /**
     * Steps from str_phone at 1072 (0x0430) to 1074 (0x0432). No field holds 0x7f0e0431.
     */
    public static final int str_please_input_ble_name = 0x7f0e0432;

    public static final int str_please_input_new_pwd = 0x7f0e0433;

    public static final int str_please_input_old_pwd = 0x7f0e0434;

    public static final int str_please_input_pwd = 0x7f0e0435;

    public static final int str_please_input_pwd_again = 0x7f0e0436;

    public static final int str_please_name = 0x7f0e0437;

    public static final int str_please_new_name = 0x7f0e0438;

    /**
     * Steps from str_please_new_name at 1080 (0x0438) to 1082 (0x043a). No field holds 0x7f0e0439.
     */
    public static final int str_please_open_gps = 0x7f0e043a;

    public static final int str_please_pwd = 0x7f0e043b;

    public static final int str_power = 0x7f0e043c;

    public static final int str_power_reduction_point = 0x7f0e043d;

    public static final int str_power_reduction_points = 0x7f0e043e;

    public static final int str_power_reduction_ratio = 0x7f0e043f;

    public static final int str_premission_denied_close_btn_text = 0x7f0e0440;

    public static final int str_premission_denied_message = 0x7f0e0441;

    public static final int str_premission_denied_settings_btn_text = 0x7f0e0442;

    public static final int str_premission_rational_btn_text = 0x7f0e0443;

    public static final int str_premission_rational_message = 0x7f0e0444;

    public static final int str_pressure_system = 0x7f0e0445;

    public static final int str_privacy = 0x7f0e0446;

    public static final int str_production_date = 0x7f0e0447;

    public static final int str_project_times = 0x7f0e0448;

    public static final int str_protect = 0x7f0e0449;

    public static final int str_protect_histroy = 0x7f0e044a;

    public static final int str_protect_listening = 0x7f0e044b;

    public static final int str_protection = 0x7f0e044c;

    /**
     * The second widest step in the class: str_protection is offset 1100 (0x044c) and this field
     * is 1115 (0x045b). The fourteen offsets 1101 to 1114 are held by no field. Within the
     * protection_fmt block, the values again follow the text order of the suffixes: 1, 10 to 15,
     * then 2 to 9.
     */
    public static final int str_protection_fmt_1 = 0x7f0e045b;

    public static final int str_protection_fmt_10 = 0x7f0e045c;

    public static final int str_protection_fmt_11 = 0x7f0e045d;

    public static final int str_protection_fmt_12 = 0x7f0e045e;

    public static final int str_protection_fmt_13 = 0x7f0e045f;

    public static final int str_protection_fmt_14 = 0x7f0e0460;

    public static final int str_protection_fmt_15 = 0x7f0e0461;

    public static final int str_protection_fmt_2 = 0x7f0e0462;

    public static final int str_protection_fmt_3 = 0x7f0e0463;

    public static final int str_protection_fmt_4 = 0x7f0e0464;

    public static final int str_protection_fmt_5 = 0x7f0e0465;

    public static final int str_protection_fmt_6 = 0x7f0e0466;

    public static final int str_protection_fmt_7 = 0x7f0e0467;

    public static final int str_protection_fmt_8 = 0x7f0e0468;

    public static final int str_protection_fmt_9 = 0x7f0e0469;

    public static final int str_protection_history = 0x7f0e046a;

    public static final int str_protection_text = 0x7f0e046b;

    public static final int str_pv = 0x7f0e046c;

    public static final int str_pv_a = 0x7f0e046d;

    public static final int str_pv_v = 0x7f0e046e;

    public static final int str_pv_w = 0x7f0e046f;

    public static final int str_pwd = 0x7f0e0470;

    public static final int str_pwd_err = 0x7f0e0471;

    public static final int str_pwd_length_6 = 0x7f0e0472;

    public static final int str_pwd_set = 0x7f0e0473;

    public static final int str_rated_energy = 0x7f0e0474;

    public static final int str_rated_voltage = 0x7f0e0475;

    public static final int str_read = 0x7f0e0476;

    public static final int str_real_time = 0x7f0e0477;

    public static final int str_recommended = 0x7f0e0478;

    public static final int str_refresh = 0x7f0e0479;

    public static final int str_remaining = 0x7f0e047a;

    public static final int str_remaining_mileage = 0x7f0e047b;

    public static final int str_remaining_range = 0x7f0e047c;

    public static final int str_rename = 0x7f0e047d;

    public static final int str_rename_success = 0x7f0e047e;

    public static final int str_reset = 0x7f0e047f;

    public static final int str_residual_capacity = 0x7f0e0480;

    public static final int str_residual_capacity_50 = 0x7f0e0481;

    /**
     * str_residual_capacity_50 is 1153 (0x0481) and this field is 1156 (0x0484). Offsets 1154 and
     * 1155 belong to no field here.
     */
    public static final int str_run_day = 0x7f0e0484;

    public static final int str_save = 0x7f0e0485;

    public static final int str_sc_prot = 0x7f0e0486;

    /**
     * Steps from str_sc_prot at 1158 (0x0486) to 1160 (0x0488). No field holds 0x7f0e0487.
     */
    public static final int str_seach_bluetooth = 0x7f0e0488;

    public static final int str_search_bluetooth = 0x7f0e0489;

    public static final int str_searching = 0x7f0e048a;

    /**
     * Steps from str_searching at 1162 (0x048a) to 1164 (0x048c). No field holds 0x7f0e048b.
     */
    public static final int str_select_equipment = 0x7f0e048c;

    public static final int str_send = 0x7f0e048d;

    public static final int str_send_test_key = 0x7f0e048e;

    public static final int str_sense_resistance = 0x7f0e048f;

    public static final int str_serial = 0x7f0e0490;

    public static final int str_series = 0x7f0e0491;

    public static final int str_series_dc = 0x7f0e0492;

    public static final int str_series_mt = 0x7f0e0493;

    /**
     * str_series_mt is 1171 (0x0493) and this field is 1174 (0x0496). Offsets 1172 and 1173 are
     * held by no field in the class.
     */
    public static final int str_series_smr = 0x7f0e0496;

    public static final int str_series_w = 0x7f0e0497;

    public static final int str_set = 0x7f0e0498;

    public static final int str_set_err = 0x7f0e0499;

    public static final int str_set_success = 0x7f0e049a;

    public static final int str_set_up = 0x7f0e049b;

    public static final int str_setting = 0x7f0e049c;

    public static final int str_settings = 0x7f0e049d;

    public static final int str_short_circuit = 0x7f0e049e;

    public static final int str_short_circuit_times = 0x7f0e049f;

    public static final int str_shutdown = 0x7f0e04a0;

    public static final int str_sign_out = 0x7f0e04a1;

    public static final int str_single = 0x7f0e04a2;

    public static final int str_small_cell = 0x7f0e04a3;

    public static final int str_soc_low_alarm = 0x7f0e04a4;

    public static final int str_software_config = 0x7f0e04a5;

    public static final int str_specific_configuration = 0x7f0e04a6;

    /**
     * Steps from str_specific_configuration at 1190 (0x04a6) to 1192 (0x04a8). No field holds
     * 0x7f0e04a7.
     */
    public static final int str_standard_capacity = 0x7f0e04a8;

    public static final int str_standby = 0x7f0e04a9;

    public static final int str_state = 0x7f0e04aa;

    public static final int str_state_auto_recognition = 0x7f0e04ab;

    public static final int str_state_battery = 0x7f0e04ac;

    public static final int str_state_boost_charge = 0x7f0e04ad;

    public static final int str_state_charge = 0x7f0e04ae;

    public static final int str_state_charge_over_temp = 0x7f0e04af;

    public static final int str_state_charge_slowly = 0x7f0e04b0;

    public static final int str_state_charging = 0x7f0e04b1;

    public static final int str_state_di_ya = 0x7f0e04b2;

    public static final int str_state_discharge = 0x7f0e04b3;

    public static final int str_state_discharge_over_temperature = 0x7f0e04b4;

    public static final int str_state_equal_charge = 0x7f0e04b5;

    public static final int str_state_fault = 0x7f0e04b6;

    public static final int str_state_float_charge = 0x7f0e04b7;

    public static final int str_state_gao_wen = 0x7f0e04b8;

    public static final int str_state_gao_ya = 0x7f0e04b9;

    public static final int str_state_hardware_protection = 0x7f0e04ba;

    public static final int str_state_light_load = 0x7f0e04bb;

    public static final int str_state_load = 0x7f0e04bc;

    public static final int str_state_moderate = 0x7f0e04bd;

    public static final int str_state_no_charging = 0x7f0e04be;

    public static final int str_state_none_load = 0x7f0e04bf;

    public static final int str_state_normal = 0x7f0e04c0;

    public static final int str_state_normal_charging = 0x7f0e04c1;

    public static final int str_state_not_charging = 0x7f0e04c2;

    public static final int str_state_open_circuit_protection = 0x7f0e04c3;

    public static final int str_state_over_current_protection = 0x7f0e04c4;

    public static final int str_state_qian_ya = 0x7f0e04c5;

    public static final int str_state_rated = 0x7f0e04c6;

    public static final int str_state_short_circuit_protection = 0x7f0e04c7;

    public static final int str_stats = 0x7f0e04c8;

    public static final int str_status = 0x7f0e04c9;

    public static final int str_success = 0x7f0e04ca;

    public static final int str_switch_bluetooth = 0x7f0e04cb;

    /**
     * Steps from str_switch_bluetooth at 1227 (0x04cb) to 1229 (0x04cd). No field holds
     * 0x7f0e04cc.
     */
    public static final int str_switch_function = 0x7f0e04cd;

    public static final int str_switch_language = 0x7f0e04ce;

    public static final int str_switch_set = 0x7f0e04cf;

    public static final int str_system = 0x7f0e04d0;

    public static final int str_system_log = 0x7f0e04d1;

    public static final int str_t_connect = 0x7f0e04d2;

    public static final int str_t_connect_ble_now = 0x7f0e04d3;

    public static final int str_t_connect_dis = 0x7f0e04d4;

    public static final int str_t_connect_err = 0x7f0e04d5;

    public static final int str_t_delete = 0x7f0e04d6;

    public static final int str_t_diyabaohu_guochonghuifu = 0x7f0e04d7;

    public static final int str_t_guochongbaohu_diyahuifu = 0x7f0e04d8;

    public static final int str_t_max = 0x7f0e04d9;

    public static final int str_t_min = 0x7f0e04da;

    public static final int str_t_open_camer = 0x7f0e04db;

    public static final int str_t_pwd_err = 0x7f0e04dc;

    public static final int str_tel = 0x7f0e04dd;

    public static final int str_temp = 0x7f0e04de;

    /**
     * Follows str_temp (0x7f0e04de) with 0x7f0e04df, because a name with a trailing underscore
     * sorts right after the same name without it. str_temp_1 through str_temp_8 come next, at
     * 0x04e0 to 0x04e7.
     */
    public static final int str_temp_ = 0x7f0e04df;

    public static final int str_temp_1 = 0x7f0e04e0;

    public static final int str_temp_2 = 0x7f0e04e1;

    public static final int str_temp_3 = 0x7f0e04e2;

    public static final int str_temp_4 = 0x7f0e04e3;

    public static final int str_temp_5 = 0x7f0e04e4;

    public static final int str_temp_6 = 0x7f0e04e5;

    public static final int str_temp_7 = 0x7f0e04e6;

    public static final int str_temp_8 = 0x7f0e04e7;

    public static final int str_temp_config = 0x7f0e04e8;

    public static final int str_temp_display = 0x7f0e04e9;

    /**
     * Steps from str_temp_display at 1257 (0x04e9) to 1259 (0x04eb). No field holds 0x7f0e04ea.
     */
    public static final int str_temp_fualt = 0x7f0e04eb;

    public static final int str_temp_param = 0x7f0e04ec;

    public static final int str_temp_unit = 0x7f0e04ed;

    public static final int str_temp_unit_f = 0x7f0e04ee;

    public static final int str_temp_unit_s = 0x7f0e04ef;

    public static final int str_temperature = 0x7f0e04f0;

    public static final int str_temperature_50 = 0x7f0e04f1;

    public static final int str_temperature_setting = 0x7f0e04f2;

    public static final int str_testing = 0x7f0e04f3;

    public static final int str_time = 0x7f0e04f4;

    public static final int str_time_1 = 0x7f0e04f5;

    public static final int str_time_2 = 0x7f0e04f6;

    public static final int str_times = 0x7f0e04f7;

    public static final int str_tips = 0x7f0e04f8;

    public static final int str_tips_authorization = 0x7f0e04f9;

    public static final int str_tips_msg = 0x7f0e04fa;

    public static final int str_total_capacity = 0x7f0e04fb;

    public static final int str_total_times = 0x7f0e04fc;

    public static final int str_total_voltage = 0x7f0e04fd;

    public static final int str_turn_off_discharge = 0x7f0e04fe;

    public static final int str_turn_on_discharge = 0x7f0e04ff;

    public static final int str_type = 0x7f0e0500;

    public static final int str_type_battery = 0x7f0e0501;

    public static final int str_under_voltage = 0x7f0e0502;

    public static final int str_update_settings = 0x7f0e0503;

    public static final int str_use_devices = 0x7f0e0504;

    public static final int str_use_info = 0x7f0e0505;

    public static final int str_v_max = 0x7f0e0506;

    public static final int str_v_min = 0x7f0e0507;

    public static final int str_version = 0x7f0e0508;

    public static final int str_virtual_mode = 0x7f0e0509;

    public static final int str_voltage = 0x7f0e050a;

    public static final int str_voltage_50 = 0x7f0e050b;

    public static final int str_voltage_batteries = 0x7f0e050c;

    public static final int str_voltage_bms_1 = 0x7f0e050d;

    public static final int str_voltage_bms_2 = 0x7f0e050e;

    public static final int str_voltage_change = 0x7f0e050f;

    public static final int str_voltage_config = 0x7f0e0510;

    public static final int str_voltage_difference = 0x7f0e0511;

    /**
     * Steps from str_voltage_difference at 1297 (0x0511) to 1299 (0x0513). No field holds
     * 0x7f0e0512.
     */
    public static final int str_voltage_fualt = 0x7f0e0513;

    /**
     * Another step of two, from 1299 (0x0513) to 1301 (0x0515). No field holds 0x7f0e0514, so
     * str_voltage_fualt is the only field in offsets 1298 to 1300.
     */
    public static final int str_voltage_param = 0x7f0e0515;

    public static final int str_voltage_pj = 0x7f0e0516;

    public static final int str_voltage_setting = 0x7f0e0517;

    public static final int str_voltage_wks = 0x7f0e0518;

    public static final int str_warning = 0x7f0e0519;

    /**
     * Steps from str_warning at 1305 (0x0519) to 1307 (0x051b). No field holds 0x7f0e051a.
     */
    public static final int str_work_model = 0x7f0e051b;

    public static final int str_write = 0x7f0e051c;

    public static final int str_write_success = 0x7f0e051d;

    public static final int str_xh_rl = 0x7f0e051e;

    public static final int str_xlh = 0x7f0e051f;

    public static final int str_xy_1 = 0x7f0e0520;

    public static final int str_xy_10 = 0x7f0e0521;

    public static final int str_xy_11 = 0x7f0e0522;

    public static final int str_xy_12 = 0x7f0e0523;

    public static final int str_xy_13 = 0x7f0e0524;

    public static final int str_xy_14 = 0x7f0e0525;

    public static final int str_xy_15 = 0x7f0e0526;

    public static final int str_xy_16 = 0x7f0e0527;

    public static final int str_xy_17 = 0x7f0e0528;

    public static final int str_xy_18 = 0x7f0e0529;

    public static final int str_xy_19 = 0x7f0e052a;

    /**
     * In the text order of the suffixes, "2" follows "19", so this field takes 0x7f0e052b, after
     * str_xy_19 at 0x7f0e052a. The str_xy fields cover 0x0520 to 0x053a with no step larger than
     * one.
     */
    public static final int str_xy_2 = 0x7f0e052b;

    public static final int str_xy_20 = 0x7f0e052c;

    public static final int str_xy_21 = 0x7f0e052d;

    public static final int str_xy_22 = 0x7f0e052e;

    public static final int str_xy_23 = 0x7f0e052f;

    public static final int str_xy_24 = 0x7f0e0530;

    public static final int str_xy_25 = 0x7f0e0531;

    public static final int str_xy_26 = 0x7f0e0532;

    public static final int str_xy_27 = 0x7f0e0533;

    public static final int str_xy_3 = 0x7f0e0534;

    public static final int str_xy_4 = 0x7f0e0535;

    public static final int str_xy_5 = 0x7f0e0536;

    public static final int str_xy_6 = 0x7f0e0537;

    public static final int str_xy_7 = 0x7f0e0538;

    public static final int str_xy_8 = 0x7f0e0539;

    public static final int str_xy_9 = 0x7f0e053a;

    public static final int str_zl_warn_1 = 0x7f0e053b;

    public static final int str_zl_warn_10 = 0x7f0e053c;

    public static final int str_zl_warn_11 = 0x7f0e053d;

    public static final int str_zl_warn_12 = 0x7f0e053e;

    public static final int str_zl_warn_13 = 0x7f0e053f;

    public static final int str_zl_warn_14 = 0x7f0e0540;

    public static final int str_zl_warn_15 = 0x7f0e0541;

    public static final int str_zl_warn_16 = 0x7f0e0542;

    public static final int str_zl_warn_17 = 0x7f0e0543;

    public static final int str_zl_warn_18 = 0x7f0e0544;

    public static final int str_zl_warn_19 = 0x7f0e0545;

    /**
     * Follows the same text ordering: offset 1350 (0x0546), one above str_zl_warn_19 at 1349
     * (0x0545). The zl_warn block runs without a break from 0x053b to 0x0561.
     */
    public static final int str_zl_warn_2 = 0x7f0e0546;

    public static final int str_zl_warn_20 = 0x7f0e0547;

    public static final int str_zl_warn_21 = 0x7f0e0548;

    public static final int str_zl_warn_22 = 0x7f0e0549;

    public static final int str_zl_warn_23 = 0x7f0e054a;

    public static final int str_zl_warn_24 = 0x7f0e054b;

    public static final int str_zl_warn_25 = 0x7f0e054c;

    public static final int str_zl_warn_26 = 0x7f0e054d;

    public static final int str_zl_warn_27 = 0x7f0e054e;

    public static final int str_zl_warn_28 = 0x7f0e054f;

    public static final int str_zl_warn_29 = 0x7f0e0550;

    public static final int str_zl_warn_3 = 0x7f0e0551;

    public static final int str_zl_warn_30 = 0x7f0e0552;

    public static final int str_zl_warn_31 = 0x7f0e0553;

    public static final int str_zl_warn_32 = 0x7f0e0554;

    public static final int str_zl_warn_33 = 0x7f0e0555;

    public static final int str_zl_warn_34 = 0x7f0e0556;

    public static final int str_zl_warn_35 = 0x7f0e0557;

    public static final int str_zl_warn_36 = 0x7f0e0558;

    public static final int str_zl_warn_37 = 0x7f0e0559;

    public static final int str_zl_warn_38 = 0x7f0e055a;

    public static final int str_zl_warn_39 = 0x7f0e055b;

    public static final int str_zl_warn_4 = 0x7f0e055c;

    public static final int str_zl_warn_5 = 0x7f0e055d;

    public static final int str_zl_warn_6 = 0x7f0e055e;

    public static final int str_zl_warn_7 = 0x7f0e055f;

    public static final int str_zl_warn_8 = 0x7f0e0560;

    public static final int str_zl_warn_9 = 0x7f0e0561;

    /**
     * str_zl_warn_9 is offset 1377 (0x0561) and this field is 1379 (0x0563). No field holds
     * 0x7f0e0562.
     */
    public static final int title = 0x7f0e0563;

    public static final int title_activity_main = 0x7f0e0564;

    public static final int voltage_cap20 = 0x7f0e0565;

    public static final int voltage_cap40 = 0x7f0e0566;

    public static final int voltage_cap60 = 0x7f0e0567;

    public static final int voltage_cap80 = 0x7f0e0568;

    /**
     * Steps from voltage_cap80 at 1384 (0x0568) to 1386 (0x056a). No field holds 0x7f0e0569. From
     * here to the end of the class the values rise by one per line.
     */
    public static final int xrefreshview_footer_hint_click = 0x7f0e056a;

    public static final int xrefreshview_footer_hint_complete = 0x7f0e056b;

    public static final int xrefreshview_footer_hint_fail = 0x7f0e056c;

    public static final int xrefreshview_footer_hint_normal = 0x7f0e056d;

    public static final int xrefreshview_footer_hint_ready = 0x7f0e056e;

    public static final int xrefreshview_footer_hint_release = 0x7f0e056f;

    public static final int xrefreshview_header_hint_loaded = 0x7f0e0570;

    public static final int xrefreshview_header_hint_loaded_fail = 0x7f0e0571;

    public static final int xrefreshview_header_hint_loading = 0x7f0e0572;

    public static final int xrefreshview_header_hint_normal = 0x7f0e0573;

    public static final int xrefreshview_header_hint_ready = 0x7f0e0574;

    public static final int xrefreshview_header_hint_refreshing = 0x7f0e0575;

    public static final int xrefreshview_header_last_time = 0x7f0e0576;

    public static final int xrefreshview_never_refresh = 0x7f0e0577;

    public static final int xrefreshview_refresh_days_ago = 0x7f0e0578;

    public static final int xrefreshview_refresh_hours_ago = 0x7f0e0579;

    public static final int xrefreshview_refresh_justnow = 0x7f0e057a;

    /**
     * The largest value in the class. 0x7f0e057b is 2,131,623,936 + 1,403 = 2,131,625,339; its low
     * 16 bits give 1,403, and shifting it right by 16 gives 0x7f0e, the same upper half as every
     * other field. Because the skipped offsets count inside that range, 1,403 is larger than the
     * position of this field among the declarations.
     */
    public static final int xrefreshview_refresh_minutes_ago = 0x7f0e057b;
}
