/*
 * Stand-in for FastBle (com.clj.fastble 2.4.0), which no registry here serves. It is a simulated
 * radio: it sees only the devices given to addSimulatedDevice, and each write is answered by that
 * device's responder through the notify callback. All callbacks run on the main looper.
 */
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public class BleManager {
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleDevice> devices = new LinkedHashMap<>();
    private final Map<String, UnaryOperator<byte[]>> responders = new HashMap<>();
    private final Map<String, BleGattCallback> connected = new LinkedHashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResults;
    private int splitWriteNum = 20;
    private boolean logEnabled;

    private final Runnable finishScan = () -> {
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        callback.onScanFinished(scanResults);
    };

    public static synchronized BleManager getInstance() {
        if (instance == null) instance = new BleManager();
        return instance;
    }

    /**
     * Puts a device in range (replacing one with the same MAC). The responder gets each complete
     * write and returns the bytes the device notifies back, or null for no answer.
     */
    public void addSimulatedDevice(BleDevice device, UnaryOperator<byte[]> responder) {
        devices.put(device.getMac(), device);
        responders.put(device.getMac(), responder);
    }

    /** Takes every device out of range; disconnect them first (destroy). */
    public void removeSimulatedDevices() {
        devices.clear();
        responders.clear();
    }

    public void init(Application app) {
        // The simulated radio needs no context.
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    // Retries and timeouts don't apply: a simulated device answers at once.
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    // The simulated radio is always on.
    public boolean isBlueEnable() {
        return true;
    }

    public void enableBluetooth() {
    }

    /** Reports every device in range, then the list once the scan timeout has passed. */
    public void scan(BleScanCallback callback) {
        if (scanCallback != null) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanCallback = callback;
        scanResults = new ArrayList<>();
        List<BleDevice> found = scanResults;
        handler.post(() -> callback.onScanStarted(true));
        for (BleDevice device : devices.values()) {
            handler.post(() -> {
                if (scanCallback != callback) return;
                found.add(device);
                callback.onScanning(device);
            });
        }
        handler.postDelayed(finishScan, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanCallback == null) return;
        handler.removeCallbacks(finishScan);
        handler.post(finishScan);
    }

    public void connect(String mac, BleGattCallback callback) {
        log("connect " + mac);
        callback.onStartConnect();
        handler.post(() -> {
            BleDevice device = devices.get(mac);
            if (device == null) {
                callback.onConnectFail(new BleDevice(null, mac, 0, null), new BleException("device not in range: " + mac));
                return;
            }
            connected.put(mac, callback);
            callback.onConnectSuccess(device, null, 0);
        });
    }

    public boolean isConnected(String mac) {
        return connected.containsKey(mac);
    }

    public void disconnect(BleDevice device) {
        BleGattCallback callback = connected.remove(device.getMac());
        notifyCallbacks.remove(device.getMac());
        if (callback != null) handler.post(() -> callback.onDisConnected(true, device, null, 0));
    }

    public void disconnectAllDevice() {
        for (String mac : new ArrayList<>(connected.keySet())) disconnect(devices.get(mac));
    }

    public void destroy() {
        disconnectAllDevice();
        handler.removeCallbacks(finishScan);
        scanCallback = null;
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        handler.post(() -> {
            if (!isConnected(device.getMac())) {
                callback.onNotifyFailure(new BleException("not connected: " + device.getMac()));
                return;
            }
            notifyCallbacks.put(device.getMac(), callback);
            callback.onNotifySuccess();
        });
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        handler.post(() -> {
            // Any mtu succeeds here, unlike FastBle, which fails an mtu above 512 or below 23 with
            // onSetMTUFailure.
            if (isConnected(device.getMac())) callback.onMtuChanged(mtu);
            else callback.onSetMTUFailure(new BleException("not connected: " + device.getMac()));
        });
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        write(device, uuidService, uuidWrite, data, split, true, 0, callback);
    }

    /**
     * Reports each packet as written (interval ms apart when split), then hands the whole data to
     * the device and notifies its answer. Every packet succeeds, so sendNextWhenLastSuccess
     * changes nothing.
     */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        String mac = device.getMac();
        // A null data throws here, while FastBle reports it through onWriteFailure instead.
        log("write " + mac + " " + data.length + " bytes");
        if (!isConnected(mac)) {
            handler.post(() -> callback.onWriteFailure(new BleException("not connected: " + mac)));
            return;
        }
        int size = split ? splitWriteNum : data.length;
        int total = (data.length + size - 1) / size;
        for (int i = 0; i < total; i++) {
            byte[] packet = Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
            int current = i + 1;
            handler.postDelayed(() -> callback.onWriteSuccess(current, total, packet), i * intervalBetweenTwoPackage);
        }
        handler.postDelayed(() -> {
            BleNotifyCallback notify = notifyCallbacks.get(mac);
            if (notify == null) return;
            byte[] answer = responders.get(mac).apply(data);
            if (answer != null) notify.onCharacteristicChanged(answer);
        }, (total - 1) * intervalBetweenTwoPackage);
    }

    private void log(String msg) {
        if (logEnabled) Log.d("FastBle", msg);
    }
}
