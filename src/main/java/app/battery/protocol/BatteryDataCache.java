/*
 * Keeps the most recently parsed battery data in static fields shared across the app, and
 * announces changes on the event bus as a DataEventMessage whose integer code marks the kind of
 * data. The setters store a value and then post it under a fixed code. parseResponse instead
 * decodes a raw hex reply by its leading marker, stores the bean and posts it under the caller's
 * code. clearAll zeroes the offsets and nulls the beans it names. A detail reply picks up the cell
 * extremes only from a voltage bean cached before it.
 */
package app.battery.protocol;

import c.e.app.event.DataEventMessage;
import c.e.app.event.ProtectItemList;

import app.util.EventBusUtil;

import com.ixreno.lib_base.bean.BatteryBaoHuBean;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.FmtHistoryMaxMin;
import com.ixreno.lib_base.bean.JHProtectionTimesBean;
import com.ixreno.lib_base.bean.LBVersionBean;
import com.ixreno.lib_base.bean.ProtectListBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.lb.LBParameterBean;

public class BatteryDataCache {
    public static float voltageOffset,currentOffset,temperatureOffset,capacityOffset;
    
    public static BatteryDetailBean batteryDetail;
    public static BatteryVoltageBean batteryVoltage;
    public static BatteryBaoHuBean batteryProtection;
    public static ProtectListBean protectList;
    
    public static LBParameterBean lbParameter;
    public static LBVersionBean lbVersion;

    public static ProtectionBean protection;
    public static ProtectionBean protectionAlt; // 8514
    public static JHProtectionTimesBean jhProtectionTimes;
    public static FmtHistoryMaxMin historyMaxMin;

    public static ProtectItemList deviceInfo;

    /**
     * No events are posted here, so listeners keep their last values until new data is set.
     */
    public static void clearAll() {
        voltageOffset = 0;
        currentOffset = 0;
        temperatureOffset = 0;
        capacityOffset = 0;

        batteryDetail = null;
        batteryVoltage = null;
        batteryProtection = null;
        protectList = null;
        deviceInfo = null;
        protection = null;
        historyMaxMin = null;
        jhProtectionTimes = null;
        lbParameter = null;
        lbVersion = null;
    }

    public static BatteryDetailBean getBatteryDetail() {
        return batteryDetail;
    }

    public static LBParameterBean getLbParameter() {
        return lbParameter;
    }

    public static LBVersionBean getLbVersion() {
        return lbVersion;
    }

    public static BatteryVoltageBean getBatteryVoltage() {
        return batteryVoltage;
    }

    /**
     * Like most setters here, this one posts even when param is null.
     */
    public static void setHistoryMaxMin(FmtHistoryMaxMin param) {
        historyMaxMin = param;
        EventBusUtil.postMessage(new DataEventMessage<>(8513, param));
    }

    public static void setProtection(ProtectionBean param) {
        protection = param;
        EventBusUtil.postMessage(new DataEventMessage<>(532, param));
    }

    public static void setProtectionAlt(ProtectionBean param) {
        protectionAlt = param;
        EventBusUtil.postMessage(new DataEventMessage<>(8514, param));
    }

    public static void setJhProtectionTimes(JHProtectionTimesBean param) {
        jhProtectionTimes = param;
        EventBusUtil.postMessage(new DataEventMessage<>(536, param));
    }

    /**
     * Unlike most setters, a null here clears the field without posting any event.
     */
    public static void setLbParameter(LBParameterBean param) {
        lbParameter = param;
        if (param != null) {
            EventBusUtil.postMessage(new DataEventMessage<>(545, param));
        }
    }

    public static void setLbVersion(LBVersionBean param) {
        lbVersion = param;
        if (param != null) {
            EventBusUtil.postMessage(new DataEventMessage<>(546, param));
        }
    }

    /**
     * Posts under the same code 532 as setProtection.
     */
    public static void refreshProtection(ProtectionBean param) {
        setProtection(param);
    }

    public static void setBatteryProtection(BatteryBaoHuBean param) {
        batteryProtection = param;
        EventBusUtil.postMessage(new DataEventMessage<>(275, param));
    }

    /**
     * @return 是正确的回应数据则返回true
     */
    public static boolean parseResponse(int cmd, String resp) {
        // Markers are matched case-insensitively: DD03 gives the detail bean, DD04 the voltage
        // bean and DDAA the protection bean, each posted under the caller's cmd. Any exception,
        // including a null resp, is caught and returns false, as does an unknown marker.
        try {
            if (resp.toUpperCase().startsWith("DD03")) {
                BatteryDataCache.batteryDetail = BatteryDetailBean.getBatteryDetailBean(resp);
                BatteryDataCache.batteryDetail.setMac(BleManager.getConnectedMac());
                if(BleManager.getConnectedBean() != null){
                    BatteryDataCache.batteryDetail.setName(BleManager.getConnectedBean().getName());
                }

                // The detail gets its max and min cell voltages only if a DD04 reply was parsed
                // earlier and is still cached.
                BatteryVoltageBean voltageBean = BatteryDataCache.batteryVoltage;
                if (voltageBean != null) {
                    BatteryDataCache.batteryDetail.setMaxAndMinVoltage(voltageBean.getList());
                }
                EventBusUtil.postMessage(new DataEventMessage<>(cmd, BatteryDataCache.batteryDetail));

                // This inner try keeps a failure in building the protection list, for example no
                // connected bean, from affecting the detail: the detail has already been stored
                // and posted, and true is still returned.
                try {
                    BatteryDataCache.protectList = ProtectListBean.get(BleManager.getConnectedBean().getName(), BleManager.getConnectedBean().getMac(), BatteryDataCache.batteryDetail.getProtectionOfState());
                    EventBusUtil.postMessage(new DataEventMessage<>(276, BatteryDataCache.protectList));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            } else if (resp.toUpperCase().startsWith("DD04")) {
                BatteryDataCache.batteryVoltage = BatteryVoltageBean.getBatteryVoltageBean(resp);
                EventBusUtil.postMessage(new DataEventMessage<>(cmd, BatteryDataCache.batteryVoltage));
                return true;
            } else if (resp.toUpperCase().startsWith("DDAA")) {
                BatteryDataCache.batteryProtection = BatteryBaoHuBean.getBLEBH(resp);
                EventBusUtil.postMessage(new DataEventMessage<>(cmd, BatteryDataCache.batteryProtection));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * parseBatteryDetail stores its decoded bean through here, and the event uses the fixed code
     * 263 rather than a caller's code.
     */
    public static void setBatteryDetail(BatteryDetailBean param) {
        batteryDetail = param;
        EventBusUtil.postMessage(new DataEventMessage<>(263, param));
    }

    public static void setProtectList(ProtectListBean param) {
        protectList = param;
        EventBusUtil.postMessage(new DataEventMessage<>(276, param));
    }

    public static void setDeviceInfo(ProtectItemList param) {
        deviceInfo = param;
        EventBusUtil.postMessage(new DataEventMessage<>(547, param));
    }

    /**
     * Posts under 264 even when param is null, which parseBatteryDetail passes on if the voltage
     * factory fails.
     */
    public static void setBatteryVoltage(BatteryVoltageBean param) {
        batteryVoltage = param;
        EventBusUtil.postMessage(new DataEventMessage<>(264, param));
    }
}
