/*
 * Keeps four tire strings for each device in KvStore, keyed by the active connection's MAC plus
 * the tire number 1 to 4. loadAllPressures copies them into static fields. checkPressures then
 * looks for each one inside an error text and posts an event with that tire's alarm code and the
 * pressure. Fields that were never loaded or were cleared stay null and are skipped.
 */
package app.tire.pressure;

import android.text.TextUtils;

import app.ble.battery.FastBleManager;
import c.e.app.event.DataEventMessage;
import app.util.EventBusUtil;
import app.util.KvStore;

import com.ixreno.lib_base.car.CarPressureItemBean;

public class BleStatusReporter {

    public static String tirePressure1, tirePressure2, tirePressure3, tirePressure4;
    /**
     * Indexed by tire number minus one, so tire 1 uses position 0 and tire 4 uses position 3.
     */
    public static int[] alarmCodes = new int[]{
            4625,
            4626,
            4627,
            4628
    };


    public static void clearPressures() {
        tirePressure1 = null;
        tirePressure2 = null;
        tirePressure3 = null;
        tirePressure4 = null;
    }

    public static String loadPressure(int index) {
        // The key is the active connection's getMac() followed by the index, e.g. "X" and 2 give
        // "X2". A missing key yields "".
        String pressure = KvStore.getString(FastBleManager.getActiveConnection().getMac() + index, "");
        return pressure;
    }

    /**
     * Reads through the active connection's MAC, so the fields hold that device's values.
     */
    public static void loadAllPressures() {
        tirePressure1 = loadPressure(1);
        tirePressure2 = loadPressure(2);
        tirePressure3 = loadPressure(3);
        tirePressure4 = loadPressure(4);
    }

    /**
     * Null or empty values are ignored, so this method never clears a stored entry.
     */
    public static void savePressure(int index, String value) {
        if (!TextUtils.isEmpty(value))
            KvStore.putValue(FastBleManager.getActiveConnection().getMac() + index, value);
    }

    public static void checkPressures(String error, String pressure) {
        // Without an active connection nothing is checked or posted.
        if (FastBleManager.getActiveConnection() == null) {
            return;
        }
        checkPressure(1, tirePressure1, error, pressure);
        checkPressure(2, tirePressure2, error, pressure);
        checkPressure(3, tirePressure3, error, pressure);
        checkPressure(4, tirePressure4, error, pressure);
    }


    public static void checkPressure(int index, String s, String error, String pressure) {
        // Skipping empty strings also prevents a match against every error, since every string
        // contains "".
        if (TextUtils.isEmpty(s)) return;

        // The match is a case-insensitive substring test: a stored "ab" matches an error of
        // "xABy".
        if (!error.toLowerCase().contains(s.toLowerCase())) return;

        // For example, index 3 reads alarmCodes[2].
        int alarmCode = alarmCodes[index - 1];
        EventBusUtil.postMessage(new DataEventMessage<CarPressureItemBean>(alarmCode, new CarPressureItemBean(pressure)));
    }
}
