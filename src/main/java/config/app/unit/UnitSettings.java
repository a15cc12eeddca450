package config.app.unit;

import app.ble.battery.FastBleManager;
import app.util.EventBusUtil;
import app.util.KvStore;
import c.e.app.event.DataEventMessage;

/**
 * App-wide display and mode settings. The temperature unit and the developer unlock are kept in
 * KvStore, so they survive a restart; the other flags live for the process only.
 */
public class UnitSettings {
    /**
     * These keys name the stored values. Renaming one loses what was saved under it.
     */
    private static final String KEY_FAHRENHEIT = "Fahrenheit";
    private static final String KEY_UNLOCKED = "Unlocked";

    /** Mock devices are shown instead of real ones (IndexAct's drawer). */
    public static boolean demoMode;
    /** Lets the connection-mode dialog open with no device connected. */
    public static boolean allowEdit;
    /** Blocks switch writes and history queries while set. */
    public static boolean locked;
    /** Time of the last user action on the device list. */
    public static long lastActionTime;

    public static boolean isFahrenheit() {
        return KvStore.getBoolean(KEY_FAHRENHEIT, false);
    }

    public static void setFahrenheit(boolean fahrenheit) {
        KvStore.putValue(KEY_FAHRENHEIT, fahrenheit);
    }

    public static boolean isUnlocked() {
        return KvStore.getBoolean(KEY_UNLOCKED, false);
    }

    public static void setUnlocked(boolean unlocked) {
        KvStore.putValue(KEY_UNLOCKED, unlocked);
    }

    /** The developer tab appears once the password unlock has been saved. */
    public static boolean isDeveloperMode() {
        // Reads the same stored flag as isUnlocked. There is no separate developer setting.
        return isUnlocked();
    }

    public static void recordAction() {
        // Wall-clock time, so it jumps if the device clock is changed.
        lastActionTime = System.currentTimeMillis();
    }

    /**
     * Leaves demo mode: clears both flags and drops the mock connections (those with no Bluetooth
     * device behind them), then announces the changed list as a real connect/disconnect does.
     */
    public static void exitDemoMode() {
        demoMode = false;
        FastBleManager.useMockData = false;
        FastBleManager.getConnectionList().removeIf(connection -> connection.getBleDevice() == null);
        // The current connection is cleared if it was a mock, so it never points at a removed
        // entry.
        if (FastBleManager.getCurrentConnection() != null && FastBleManager.getCurrentConnection().getBleDevice() == null) {
            FastBleManager.setCurrentConnection(null);
        }
        // Posted last, so listeners see the pruned list and the updated current connection.
        EventBusUtil.postMessage(new DataEventMessage<>(0x9105));
    }
}
