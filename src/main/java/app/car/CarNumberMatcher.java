/*
 * Matches a device address against stored number strings and posts the pressure data on the event
 * bus under the code paired with each match. The list is read from KvStore under carKey, split on
 * "==" and cached in carNumbers for later calls.
 */
package app.car;

import android.text.TextUtils;

import c.e.app.event.DataEventMessage;

import app.util.EventBusUtil;
import app.util.KvStore;
import app.util.LogUtil;

import com.ixreno.lib_base.car.CarPressureItemBean;

public class CarNumberMatcher {
    public static final String carNumKey = CarNumberMatcher.class.getName() + "_car_num";
    public static final String carKey = CarNumberMatcher.class.getName() + "_car";
    public static final String carDataKey = CarNumberMatcher.class.getName() + "_car_data";

    public static String[] carNumbers;
    /**
     * Parallel to carNumbers: a match on the i-th entry posts its event with carCodes[i].
     */
    public static int[] carCodes = {529, 530, 531, 532};
    public static int carCode = 533;

    public static String[] loadCarNumbers() {
        String raw = KvStore.getString(carKey, "");
        if (!TextUtils.isEmpty(raw)) {
            carNumbers = raw.split("==");
        }
        return carNumbers;
    }

    /**
     * Loads the list on first use and returns early while none is stored; an address matching
     * several entries posts one event per matching entry.
     */
    public static void reportCarPressure(String macAddr, String data) {
        if (carNumbers == null) {
            carNumbers = loadCarNumbers();
        }
        if (carNumbers == null) {
            return;
        }
        for (int i = 0; i < carNumbers.length; i++) {
            String number = carNumbers[i];
            if (TextUtils.isEmpty(number)) {
                continue;
            }
            // Only the address is lower-cased, so an entry with upper-case letters never matches.
            if (!macAddr.toLowerCase().contains(number)) {
                continue;
            }
            LogUtil.debug("car-->" + macAddr);
            EventBusUtil.postMessage(new DataEventMessage<>(carCodes[i], new CarPressureItemBean(macAddr, data)));
        }
    }
}
