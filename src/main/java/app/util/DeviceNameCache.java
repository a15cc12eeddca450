package app.util;

import com.ixreno.lib_base.bean.ChangeNameBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceNameCache {

    public static List<ChangeNameBean> deviceNames = new ArrayList<>();

    /**
     * The entry with a matching MAC wins; addDeviceName keeps one entry per MAC.
     */
    public static String getNameByMac(String mac, String defaultName) {
        String str = defaultName;
        if (deviceNames != null && deviceNames.size() > 0) {
            for (ChangeNameBean bean : deviceNames) {
                if (mac.equals(bean.getMac())) {
                    return bean.getName();
                }
            }
        }

        return str;
    }

    /**
     * Replaces the MAC's earlier name, so a later rename shows.
     */
    public static void addDeviceName(String mac, String name) {
        deviceNames.removeIf(bean -> mac.equals(bean.getMac()));
        deviceNames.add(new ChangeNameBean(mac, name));
    }
}
