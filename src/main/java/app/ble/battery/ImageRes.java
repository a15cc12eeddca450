/*
 * Maps image resource names to int identifiers that share the upper bits 0x7f0c, with the lower
 * bits rising alphabetically but with gaps. Six fields are blank finals set by the static block at
 * class initialization. The rest are compile-time constants that are copied into callers when
 * those callers compile.
 */
package app.ble.battery;

public final class ImageRes {
    public static final int dialog_loading_img=0x7f0c0000;
    public static final int img_back=0x7f0c0010;
    public static final int img_back_black=0x7f0c0012;
    public static final int img_ble_list_search=0x7f0c001d;
    public static final int img_ble_list_search_bg=0x7f0c001e;
    public static final int img_ble_state_1=0x7f0c0020;
    public static final int img_ble_state_2=0x7f0c0021;
    public static final int img_car=0x7f0c0028;
    public static final int img_close=0x7f0c0032;
    public static final int img_connect_ble=0x7f0c0033;
    public static final int img_connect_items_off=0x7f0c0034;
    public static final int img_connect_items_on=0x7f0c0035;
    public static final int img_connect_right=0x7f0c0036;
    public static final int img_control_right=0x7f0c0037;
    public static final int img_empty=0x7f0c006d;
    public static final int img_exit_connect_ble=0x7f0c006e;
    public static final int img_history_delete=0x7f0c006f;
    public static final int img_index_tob_qr;
    public static final int img_off=0x7f0c007e;
    public static final int img_on=0x7f0c007f;
    public static final int img_pressure_bg=0x7f0c0080;
    public static final int img_right=0x7f0c0082;
    /**
     * The fields img_rssi_0 to img_rssi_4 get consecutive values 0x7f0c0083 to 0x7f0c0087 in the
     * static block. That run follows directly from img_right at 0x7f0c0082.
     */
    public static final int img_rssi_0;
    public static final int img_rssi_1;
    public static final int img_rssi_2;
    public static final int img_rssi_3;
    public static final int img_rssi_4;
    public static final int img_search=0x7f0c0088;
    public static final int img_temp=0x7f0c0094;

    static {
        // Assigns the six blank finals once at class initialization. Because they are not
        // compile-time constants, none of them can serve as a switch case label.
        img_index_tob_qr=0x7f0c0071;
        img_rssi_0=0x7f0c0083;
        img_rssi_1=0x7f0c0084;
        img_rssi_2=0x7f0c0085;
        img_rssi_3=0x7f0c0086;
        img_rssi_4=0x7f0c0087;
    }
}
