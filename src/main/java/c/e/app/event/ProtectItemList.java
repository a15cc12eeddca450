package c.e.app.event;

import com.ixreno.lib_base.bean.ProtectItemBean;

import java.util.ArrayList;

/**
 * The device-information rows that BatteryDataCache keeps and posts as event 547.
 */
public class ProtectItemList extends ArrayList<ProtectItemBean> {
}
