package app.util;

import com.ixreno.lib_base.bean.ChangeNameBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceNameCache {

    public static List<ChangeNameBean> deviceNames = new ArrayList<>();

    /**
     * The first entry with a matching MAC wins, so a later rename of the same MAC is never
     * returned.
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
     * Appends without replacing, so duplicates of one MAC accumulate.
     */
    public static void addDeviceName(String mac, String name) {
        deviceNames.add(new ChangeNameBean(mac, name));
    }
}
