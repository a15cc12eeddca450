/*
 * Holds int identifiers for drawable resources as public static final fields, one per name, for
 * code that loads or sets images by number. Every value shares the upper bits 0x7f07, and the
 * lower bits rise with the alphabetical order of the names, but not always by one. Most fields are
 * compile-time constants. Three are blank finals that the static block fills in when the class is
 * initialized, which the JVM does on first access to any of them.
 */
package app.ble.battery;

/**
 * Declared final so no subclass can extend the table. All members are static, so an instance would
 * hold no state.
 */
public final class DrawableRes {
    /**
     * A field with an initializer like this one is a compile-time constant, so javac copies its
     * value into every class that reads it. If a number here changes, classes that read it keep
     * the old value until they are recompiled. The run starts at 0x7f070000 and rises by one per
     * entry down to 0x7f070075.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f070000;
    public static final int abc_action_bar_item_background_material=0x7f070001;
    public static final int abc_btn_borderless_material=0x7f070002;
    public static final int abc_btn_check_material=0x7f070003;
    public static final int abc_btn_check_material_anim=0x7f070004;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f070005;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f070006;
    public static final int abc_btn_colored_material=0x7f070007;
    public static final int abc_btn_default_mtrl_shape=0x7f070008;
    public static final int abc_btn_radio_material=0x7f070009;
    public static final int abc_btn_radio_material_anim=0x7f07000a;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f07000b;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f07000c;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07000d;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f07000e;
    public static final int abc_cab_background_internal_bg=0x7f07000f;
    public static final int abc_cab_background_top_material=0x7f070010;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f070011;
    public static final int abc_control_background_material=0x7f070012;
    public static final int abc_dialog_material_background=0x7f070013;
    public static final int abc_edit_text_material=0x7f070014;
    public static final int abc_ic_ab_back_material=0x7f070015;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070016;
    public static final int abc_ic_clear_material=0x7f070017;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070018;
    public static final int abc_ic_go_search_api_material=0x7f070019;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07001a;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07001b;
    public static final int abc_ic_menu_overflow_material=0x7f07001c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07001d;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f07001e;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f07001f;
    public static final int abc_ic_search_api_material=0x7f070020;
    public static final int abc_ic_star_black_16dp=0x7f070021;
    public static final int abc_ic_star_black_36dp=0x7f070022;
    public static final int abc_ic_star_black_48dp=0x7f070023;
    public static final int abc_ic_star_half_black_16dp=0x7f070024;
    public static final int abc_ic_star_half_black_36dp=0x7f070025;
    public static final int abc_ic_star_half_black_48dp=0x7f070026;
    public static final int abc_ic_voice_search_api_material=0x7f070027;
    public static final int abc_item_background_holo_dark=0x7f070028;
    public static final int abc_item_background_holo_light=0x7f070029;
    public static final int abc_list_divider_material=0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha=0x7f07002b;
    public static final int abc_list_focused_holo=0x7f07002c;
    public static final int abc_list_longpressed_holo=0x7f07002d;
    public static final int abc_list_pressed_holo_dark=0x7f07002e;
    public static final int abc_list_pressed_holo_light=0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light=0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark=0x7f070032;
    public static final int abc_list_selector_disabled_holo_light=0x7f070033;
    public static final int abc_list_selector_holo_dark=0x7f070034;
    public static final int abc_list_selector_holo_light=0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070036;
    public static final int abc_popup_background_mtrl_mult=0x7f070037;
    public static final int abc_ratingbar_indicator_material=0x7f070038;
    public static final int abc_ratingbar_material=0x7f070039;
    public static final int abc_ratingbar_small_material=0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f07003f;
    public static final int abc_seekbar_thumb_material=0x7f070040;
    public static final int abc_seekbar_tick_mark_material=0x7f070041;
    public static final int abc_seekbar_track_material=0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha=0x7f070043;
    public static final int abc_spinner_textfield_background_material=0x7f070044;
    public static final int abc_switch_thumb_material=0x7f070045;
    public static final int abc_switch_track_mtrl_alpha=0x7f070046;
    public static final int abc_tab_indicator_material=0x7f070047;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f070048;
    public static final int abc_text_cursor_material=0x7f070049;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f07004a;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f07004b;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f07004c;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f07004d;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f07004e;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f07004f;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f070050;
    public static final int abc_textfield_default_mtrl_alpha=0x7f070051;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070052;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f070053;
    public static final int abc_textfield_search_material=0x7f070054;
    /**
     * Continuing the rule above, abc_vector_test at 0x7f070055 is followed by bg_control at
     * 0x7f070056, so the sequence is still unbroken here.
     */
    public static final int abc_vector_test=0x7f070055;
    public static final int bg_control=0x7f070056;
    public static final int bmob_update_btn_check_off_focused_holo_light=0x7f070057;
    public static final int bmob_update_btn_check_off_holo_light=0x7f070058;
    public static final int bmob_update_btn_check_off_pressed_holo_light=0x7f070059;
    public static final int bmob_update_btn_check_on_focused_holo_light=0x7f07005a;
    public static final int bmob_update_btn_check_on_holo_light=0x7f07005b;
    public static final int bmob_update_btn_check_on_pressed_holo_light=0x7f07005c;
    public static final int bmob_update_button_cancel_bg_focused=0x7f07005d;
    public static final int bmob_update_button_cancel_bg_normal=0x7f07005e;
    public static final int bmob_update_button_cancel_bg_selector=0x7f07005f;
    public static final int bmob_update_button_cancel_bg_tap=0x7f070060;
    public static final int bmob_update_button_check_selector=0x7f070061;
    public static final int bmob_update_button_close_bg_selector=0x7f070062;
    public static final int bmob_update_button_ok_bg_focused=0x7f070063;
    public static final int bmob_update_button_ok_bg_normal=0x7f070064;
    public static final int bmob_update_button_ok_bg_selector=0x7f070065;
    public static final int bmob_update_button_ok_bg_tap=0x7f070066;
    public static final int bmob_update_close_bg_normal=0x7f070067;
    public static final int bmob_update_close_bg_tap=0x7f070068;
    public static final int bmob_update_dialog_bg=0x7f070069;
    public static final int bmob_update_wifi_disable=0x7f07006a;
    public static final int brvah_sample_footer_loading=0x7f07006b;
    public static final int brvah_sample_footer_loading_progress=0x7f07006c;
    public static final int btn_checkbox_checked_mtrl=0x7f07006d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f07006e;
    public static final int btn_checkbox_unchecked_mtrl=0x7f07006f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070070;
    public static final int btn_radio_off_mtrl=0x7f070071;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f070072;
    public static final int btn_radio_on_mtrl=0x7f070073;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f070074;
    /**
     * The next entry, draw_advanced, is 0x7f070077, so 0x7f070076 appears nowhere in this table. A
     * value therefore cannot be worked out from a field's position in the list; read it from the
     * field itself.
     */
    public static final int dialog_loading=0x7f070075;
    public static final int draw_advanced=0x7f070077;
    public static final int draw_bottom_layout_bg=0x7f070078;
    public static final int draw_change_ble=0x7f070079;
    public static final int draw_change_ble_check_on=0x7f07007a;
    public static final int draw_change_ble_check_on_2=0x7f07007b;
    public static final int draw_change_connect_more=0x7f07007c;
    public static final int draw_change_connect_state_1=0x7f07007d;
    public static final int draw_change_connect_state_2=0x7f07007e;
    /**
     * This field is declared without a value and gets 0x7f07007f in the static block, which fits
     * between its neighbours 0x7f07007e and 0x7f070080. Because it is not a compile-time constant,
     * it cannot be a case label in a switch, and callers read it at run time instead of having it
     * copied in.
     */
    public static final int draw_change_item_select;
    public static final int draw_connect_add=0x7f070080;
    public static final int draw_connect_item=0x7f070081;
    /**
     * Like draw_change_item_select, this field and the next one are blank finals assigned
     * 0x7f070082 and 0x7f070083 in the static block. That keeps the run from draw_connect_item at
     * 0x7f070081 to draw_device_item_bg at 0x7f070084 free of gaps.
     */
    public static final int draw_connect_items_bg1;
    public static final int draw_connect_items_bg2;
    public static final int draw_device_item_bg=0x7f070084;
    public static final int draw_horizontal_line=0x7f070085;
    /**
     * After draw_horizontal_line at 0x7f070085 the values jump to 0x7f07008e. The eight numbers
     * 0x7f070086 to 0x7f07008d appear in no field here.
     */
    public static final int draw_line=0x7f07008e;
    public static final int draw_line_1=0x7f07008f;
    public static final int draw_line_black=0x7f070090;
    public static final int draw_line_black_30=0x7f070091;
    public static final int draw_privaty=0x7f070092;
    /**
     * From draw_privaty at 0x7f070092 the values jump to 0x7f070097. The four numbers 0x7f070093
     * to 0x7f070096 appear in no field here.
     */
    public static final int draw_r12_s_fff=0x7f070097;
    public static final int draw_r16_s_fff=0x7f070098;
    public static final int draw_r16_st_2line=0x7f070099;
    public static final int draw_r50_st2write=0x7f07009a;
    public static final int draw_radio_12_solid_fff=0x7f07009b;
    public static final int draw_radio_16_stroke_2_line=0x7f07009c;
    public static final int draw_radio_4_solid_f0f0f0=0x7f07009d;
    public static final int draw_radio_4_solid_fff=0x7f07009e;
    /**
     * From draw_radio_4_solid_fff at 0x7f07009e this entry skips to 0x7f0700a0, and the next two
     * entries each skip one more number (0x7f0700a1 and 0x7f0700a3). Any code that steps from one
     * drawable to the next by adding 1 would reach a number with no field here.
     */
    public static final int draw_setting_line=0x7f0700a0;
    public static final int draw_vertical_line=0x7f0700a2;
    public static final int loading_bg=0x7f0700a4;
    /**
     * From here to the end the values rise by exactly one per entry, from 0x7f0700a5 to
     * 0x7f0700b8.
     */
    public static final int notification_action_background=0x7f0700a5;
    public static final int notification_bg=0x7f0700a6;
    public static final int notification_bg_low=0x7f0700a7;
    public static final int notification_bg_low_normal=0x7f0700a8;
    public static final int notification_bg_low_pressed=0x7f0700a9;
    public static final int notification_bg_normal=0x7f0700aa;
    public static final int notification_bg_normal_pressed=0x7f0700ab;
    public static final int notification_icon_background=0x7f0700ac;
    public static final int notification_template_icon_bg=0x7f0700ad;
    public static final int notification_template_icon_low_bg=0x7f0700ae;
    public static final int notification_tile_bg=0x7f0700af;
    public static final int notify_panel_notification_icon_bg=0x7f0700b0;
    public static final int objectbox_notification=0x7f0700b1;
    public static final int objectbox_stop=0x7f0700b2;
    public static final int scan_light=0x7f0700b3;
    public static final int selector_pickerview_btn=0x7f0700b4;
    public static final int tooltip_frame_dark=0x7f0700b5;
    public static final int tooltip_frame_light=0x7f0700b6;
    public static final int xrefresh_ok=0x7f0700b7;
    /**
     * This is the highest drawable value in the table, 0x7f0700b8.
     */
    public static final int xrefreshview_arrow=0x7f0700b8;

    static {
        // The static block runs once, during class initialization, and must assign each of the
        // three blank finals exactly once. The compiler rejects the class if any of them is left
        // unassigned or assigned twice. Code that reads these fields must go through the class,
        // which triggers this block before the read.
        draw_change_item_select=0x7f07007f;
        draw_connect_items_bg1=0x7f070082;
        draw_connect_items_bg2=0x7f070083;
    }
}
