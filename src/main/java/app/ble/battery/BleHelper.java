/*
 * Keeps the app's shared BLE state in static fields and drives the FastBle BleManager for
 * scanning, connecting and writing. During a scan, scanCallback turns each advertisement into a
 * BleBean through toBleBean, announces new MACs with event 37124 and gathers them in bleList, then
 * copies them into filteredDevices when the scan ends. Writes go through a single-slot queue:
 * processWriteQueue sends the head of writeQueue only while currentWrite is null and writeEnabled
 * is true. init must run before any scan or write, since the lists stay null until then.
 */
package app.ble.battery;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import app.battery.protocol.GattUuidResolver;
import app.log.BmobLogger;
import app.resources.AppInitializer;
import app.util.EventBusUtil;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.ParseUtils;

import c.e.app.event.DataEventMessage;
import app.ble.bean.BleWriteTask;
import app.tire.pressure.BleStatusReporter;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.scan.BleScanRuleConfig;

import com.ixreno.lib_base.bean.BleBean;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class BleHelper {
    /**
     * Devices found during the current scan; onScanStarted empties it and toBleBean rejects any
     * MAC already in it.
     */
    public static List<BleBean> bleList;
    /**
     * Gate for processWriteQueue: connectMac sets it false, and the connect callback sets it back
     * to true only on success, so nothing is sent while a link is being set up.
     */
    public static boolean writeEnabled = true;
    /**
     * Cleared by stopScan; onScanFinished checks it to skip rebuilding the device list after a
     * cancelled scan.
     */
    public static boolean scanEnabled = true;
    /**
     * True between onScanStarted and onScanFinished, telling startScan to cancel the running scan
     * before starting another.
     */
    public static boolean needStopScan;
    /**
     * Device list from the last finished scan; onScanning compares against it to decide whether a
     * device is newly announced.
     */
    public static List<BleBean> filteredDevices;
    /**
     * The write in flight; while it is non-null, processWriteQueue starts nothing new.
     */
    public static BleWriteTask currentWrite;
    /**
     * Pending writes, head first; created as a Vector in init.
     */
    public static List<BleWriteTask> writeQueue;
    /**
     * Time of the last send or notify setup, used by the 2000 ms stale-slot check in
     * processWriteQueue.
     */
    public static long lastWriteTime;

    public static void stopAll() {
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * Subscribes to notifications on the given characteristic rather than opening a link. It
     * stamps lastWriteTime first, so the 2000 ms stale-slot timer in processWriteQueue restarts
     * from now.
     */
    public static void connectDevice(BleDevice bleDevice, String mac, String uuidNotify, BleNotifyCallback bleNotifyCallback) {
        // 记录写入时间
        lastWriteTime = System.currentTimeMillis();
        BleManager.getInstance().notify(bleDevice, mac, uuidNotify, bleNotifyCallback);
    }

    /**
     * If Bluetooth is off, it asks to enable it and retries after 2500 ms, repeating until the
     * adapter reports enabled; the retry is posted on a Handler bound to the calling thread's
     * looper. With filterActive true both device lists are emptied so results start from scratch;
     * the parameter does not change the filterActive field used by passFilter.
     */
    public static void startScan(boolean filterActive) {
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
            new Handler().postDelayed(() -> startScan(filterActive), 2500);
        } else {
            BmobLogger.logLine("--->扫描-->");
            // A scan still in progress is cancelled before a new one starts; stopScan also clears
            // scanEnabled, which onScanStarted sets back to true.
            if (needStopScan) stopScan();
            if (filterActive) {
                BleHelper.bleList.clear();
                BleHelper.filteredDevices.clear();
            }

            BleManager.getInstance().scan(scanCallback);
        }
    }

    /**
     * Rebuilds filteredDevices from a full result list. bleList is emptied first, so the duplicate
     * check in toBleBean has nothing to match and each named device passing the name filters is
     * kept; bleList stays empty afterwards.
     */
    public static void updateBleList(List<BleDevice> bleDeviceList) {
        List<BleBean> bleBeans = new ArrayList<>();
        bleList.clear();
        for (BleDevice device : bleDeviceList) {
            BleBean bleBean = toBleBean(device);
            if (bleBean != null) bleBeans.add(bleBean);
        }
        BleHelper.filteredDevices.clear();
        BleHelper.filteredDevices.addAll(bleBeans);
    }

    public static void setWriteEnabled(boolean writeFinished) {
        BleHelper.writeEnabled = writeFinished;
    }

    /**
     * Clears scanEnabled before cancelling, so if onScanFinished runs afterwards it stops after
     * copying the found devices and does not call updateDevices.
     */
    public static void stopScan() {
        BleHelper.scanEnabled = false;
        BleManager.getInstance().cancelScan();
    }

    /**
     * Receives the scan events for BleManager.scan, started in startScan.
     */
    public static final BleScanCallback scanCallback = new BleScanCallback() {
        @Override
        public void onScanning(BleDevice bleDevice) {
            LogUtil.debug("扫描设备---> " + bleDevice.getName() + "    " + bleDevice.getMac() + "    " + bleDevice.getRssi() + "  " + HexUtil.bytesToHex(bleDevice.getScanRecord()));
            // While a battery connection exists, advertisements only go to the tire-pressure check
            // (named devices only, with the scan record as hex) and are not added to any device
            // list.
            if (FastBleManager.getActiveConnection() != null) {
                if (!TextUtils.isEmpty(bleDevice.getName())) {
                    BleStatusReporter.
                            checkPressures(bleDevice.getName(), HexUtil.bytesToHex(bleDevice.getScanRecord()));
                }
                return;
            }

            // Null when the device is unnamed, named NULL, already in bleList, or rejected by the
            // name filters.
            BleBean bleBean = BleHelper.filterDevice(bleDevice);
            LogUtil.debug("onDeviceFounded---> filterBle --> " + (bleBean == null));
            if (bleBean == null) return;

            DataEventMessage<BleBean> dataEventMessage;
            // Event 37124 is posted only for MACs missing from the previous scan's list; with that
            // list empty, every accepted device is posted. Example: filteredDevices holds AA:01
            // from the last scan, so seeing AA:01 again adds it to bleList silently, while AA:02
            // triggers the event.
            if (BleHelper.getFilteredDevices().size() > 0) {
                boolean isNew = true;
                for (BleBean bleBean1 : BleHelper.getFilteredDevices()) {
                    if (bleBean1.getMac().equals(bleBean.getMac())) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    dataEventMessage = new DataEventMessage<>(37124, bleBean);
                    EventBusUtil.postMessage(dataEventMessage);
                }
            } else {
                dataEventMessage = new DataEventMessage<>(37124, bleBean);
                EventBusUtil.postMessage(dataEventMessage);
            }

            // Added whether or not an event was posted, so bleList ends up holding every accepted
            // device of this scan.
            BleHelper.getFoundDevices().add(bleBean);
        }

        @Override
        public void onScanStarted(boolean success) {
            setScanEnabled(true);
            setNeedStopScan(true);
            getFoundDevices().clear();
            BmobLogger.logLine("FastBle--->扫描--->开始");

        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            // The list is copied before the scanEnabled check, so even a cancelled scan leaves its
            // devices in filteredDevices; only a scan that ran to its end replaces them with the
            // library's own result list through updateDevices.
            setNeedStopScan(false);
            BmobLogger.logLine("moreLib--->扫描-->结束-->设备数--> " + getFoundDevices().size());
            getFilteredDevices().clear();
            getFilteredDevices().addAll(getFoundDevices());
            if (!isScanEnabled()) {
                LogUtil.debug("调用了stop所以不发送蓝牙列表数据");
                return;
            }
            LogUtil.debug("发送蓝牙列表数据");
            updateDevices(scanResultList);
        }
    };
    /**
     * Returns the value it stored.
     */
    public static boolean setScanEnabled(boolean scanFinished) {
        return BleHelper.scanEnabled = scanFinished;
    }

    public static boolean isScanEnabled() {
        return scanEnabled;
    }

    public static boolean setNeedStopScan(boolean needStopScan) {
        return BleHelper.needStopScan = needStopScan;
    }

    public static List<BleBean> getFoundDevices() {
        return bleList;
    }

    /**
     * Turns on the name check in passFilter; it is separate from startScan's parameter of the same
     * name.
     */
    public static boolean filterActive = false;

    public static BleBean filterDevice(BleDevice bleDevice) {
        return toBleBean(bleDevice);
    }

    public static List<BleBean> getFilteredDevices() {
        return filteredDevices;
    }

    public static void updateDevices(List<BleDevice> bleDeviceList) {
        updateBleList(bleDeviceList);
    }

    public static BleWriteTask setCurrentWrite(BleWriteTask currentWrite) {
        return BleHelper.currentWrite = currentWrite;
    }

    /**
     * Appends in list order, then tries to send, which only starts the head if no write is in
     * flight.
     */
    public static void enqueueWrites(List<BleWriteTask> writeTasks) {
        BleHelper.writeQueue.addAll(writeTasks);
        processWriteQueue();
    }

    /**
     * Called with no tasks, it only prompts the queue, as flushWrites does when tasks are already
     * waiting.
     */
    public static void enqueueWrite(BleWriteTask... writeTasks) {
        if (writeTasks == null || writeTasks.length <= 0) {
            processWriteQueue();
            return;
        }
        for (BleWriteTask writeTask : writeTasks) {
            BleHelper.writeQueue.add(writeTask);
        }
        processWriteQueue();
    }

    /**
     * Puts the whole list before any queued work, keeping its order, so these tasks go out before
     * older ones.
     */
    public static void enqueueWritesFirst(List<BleWriteTask> writeTasks) {
        BleHelper.writeQueue.addAll(0, writeTasks);
        processWriteQueue();
    }

    /**
     * Each task is inserted at index 0 in turn, so the arguments end up reversed:
     * enqueueWriteFirst(A, B) leaves the queue as B, A, then the older tasks. Unlike enqueueWrite,
     * an empty call does not prompt the queue.
     */
    public static void enqueueWriteFirst(BleWriteTask... fastBleWriteTasks) {
        if (fastBleWriteTasks == null || fastBleWriteTasks.length <= 0) return;
        for (BleWriteTask writeTask : fastBleWriteTasks) {
            BleHelper.writeQueue.add(0, writeTask);
        }
        processWriteQueue();
    }

    /**
     * Drops every pending write and frees the slot. Handler.hasCallbacks exists only from API 29,
     * so on older systems an already posted writeTask is not removed and can still run
     * processWriteQueue later, where it finds the queue empty.
     */
    public static void cleanWrite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (writeHandler.hasCallbacks(writeTask)) writeHandler.removeCallbacks(writeTask);
        }
        LogUtil.debug("cleanWrite-->");
        BleHelper.currentWrite = null;
        BleHelper.writeQueue.clear();
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that loads
     * this class.
     */
    public static Handler writeHandler = new Handler();
    public static Runnable writeTask = () -> processWriteQueue();

    /**
     * Frees the slot now and retries the queue 100 ms later. From API 29 a retry that is already
     * pending is reused instead of posting another; on older systems each call posts its own
     * retry.
     */
    public static synchronized void delayWrite() {
        BleHelper.currentWrite = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (writeHandler.hasCallbacks(writeTask)) return;
        }
        LogUtil.debug("write-->延迟写入");
        writeHandler.postDelayed(writeTask, 100);
    }

    public static synchronized void processWriteQueue() {
        // Holds everything back while connectMac waits for a link or after a failed connect.
        if (!BleHelper.writeEnabled) {
            return;
        }
        //判断是否写入任务超时，如果是则重置当前写入对象
        if (System.currentTimeMillis() - BleHelper.lastWriteTime > 2000) {
            // Example: a write sent at t=0 whose success left currentWrite set is dropped by the
            // first call after t=2000 ms, letting the next task go out.
            BleHelper.currentWrite = null;
        }
        LogUtil.debug("write-->剩余写入数量-->" + BleHelper.writeQueue.size());
        // At most one task starts per call; the next waits for another call from an enqueue
        // method, flushWrites or delayWrite. The head is read, sent, and only then removed, and
        // lastWriteTime is stamped after sending so the 2000 ms window counts from the send.
        if (BleHelper.writeQueue.size() > 0 && currentWrite == null) {
            BleHelper.currentWrite = BleHelper.writeQueue.get(0);
            LogUtil.debug("write-->" + BleHelper.currentWrite.toString());
            writeData(BleHelper.currentWrite);
            BleHelper.lastWriteTime = System.currentTimeMillis();
            BleHelper.writeQueue.remove(0);
        }
    }

    /**
     * Uses FastBle's split write, which cuts the payload into packets of the size set in configBle
     * (20 bytes) and sends each next packet 50 ms after the previous one succeeds.
     */
    public static void writeData(BleWriteTask currentWrite) {
        // Demo connections have no device: their writes go nowhere and free the slot.
        if (currentWrite.getDevice() == null) {
            BleHelper.currentWrite = null;
            return;
        }
        BmobLogger.logLine("moreLib-->write-->Base--->写入数据-->" + " " + currentWrite.getDevice().getName() + "  "
                + currentWrite.getWriteData() + "  "
                + currentWrite.getServiceUuid() + "  " + currentWrite.getCharacteristicUuid());
        BleManager.getInstance().write(currentWrite.getDevice(), currentWrite.getServiceUuid(), currentWrite.getCharacteristicUuid(), currentWrite.getWriteBytes(), true, true,
                50, writeCallback);
    }

    /**
     * Failure frees the slot so processWriteQueue can move on at its next call; success only logs,
     * so after a successful write the slot stays taken until the 2000 ms timeout, delayWrite or
     * cleanWrite frees it.
     */
    public static final BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteFailure(BleException exception) {
            BmobLogger.logLine("moreLib-->write-->writeBase--->写入数据-->失败--> " + exception.toString());
            BleHelper.setCurrentWrite(null);

        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            BmobLogger.logLine("moreLib-->write-->writeBase--->写入数据-->成功--> " + HexUtil.bytesToHex(justWrite));
        }
    };

    /**
     * Blocks queued writes before connecting; the callback in FastBleManager.connectBle turns them
     * back on only on success.
     */
    public static void connectMac(String mac, BleGattCallback callback) {
        BleHelper.writeEnabled = false;
        BleManager.getInstance().connect(mac, callback);
    }

    public static void stopConnect() {
        BleManager.getInstance().disconnectAllDevice();
    }

    public static void removeDevice(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    public static int getQueueSize() {
        return BleHelper.writeQueue.size();
    }

    /**
     * Returns -1 when no write is in flight, otherwise the notify code of the running task.
     */
    public static int getCurrentWriteCode() {
        return currentWrite == null ? -1 : currentWrite.getNotifyCode();
    }

    /**
     * Creates the device lists and the write queue; writeQueue is a Vector, so its add and remove
     * calls are synchronized.
     */
    public static void init(Application app) {
        configBle(app);
        BleHelper.bleList = new ArrayList<>();
        BleHelper.filteredDevices = new ArrayList<>();
        BleHelper.writeQueue = new Vector<>();
        BleHelper.currentWrite = null;
        BleHelper.writeQueue.clear();
        BmobLogger.logLine("--->初始化---");
    }

    /**
     * Connection settings: one reconnect attempt after 5000 ms, writes split into 20-byte packets,
     * a 20000 ms connect timeout and a 15000 ms operation timeout. Scans end on their own after
     * 35000 ms, before the 40000 ms search timer in FastBleManager runs out.
     */
    public static void configBle(Application app) {
        BleManager.getInstance().init(app);
        BleManager.getInstance().enableLog(false)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(20000)
                .setOperateTimeout(15000);

        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().setScanTimeOut(35000).build();

        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public static boolean isDeviceConnected(String mac) {
        return BleManager.getInstance().isConnected(mac);
    }


    /**
     * Returns null to hide a device, otherwise a new BleBean with its name, MAC and RSSI. Checks
     * run in order: empty name, the literal name NULL, a MAC already in bleList, a name starting
     * with SPEN, then passFilter.
     */
    public static BleBean toBleBean(BleDevice bleDevice) {
        if (TextUtils.isEmpty(bleDevice.getName())) {
            return null;
        }
        if ("NULL".equals(bleDevice.getName())) {
            return null;
        }

        BleBean bleBean = new BleBean(bleDevice.getName(), bleDevice.getMac(), bleDevice.getRssi());

        for (BleBean list : BleHelper.bleList) {
            if (list.getMac().equals(bleBean.getMac())) return null;
        }
        String nameLowerCase = bleDevice.getName();
        if (bleBean.getName().startsWith("SPEN")) {
            return null;
        }
        if (!passFilter(bleBean)) return null;

        // With GattUuidResolver.ffe0QuaternaryEnabled set, a channel without a rule drops every
        // device. Example: with channel SUNLUX, the name Sun-48V lowers to sun-48v, which starts
        // with su, so it is kept, while BMS01 gives null.
        if (GattUuidResolver.ffe0QuaternaryEnabled) {
            // 按渠道过滤设备名称，不匹配任何渠道规则的设备不显示
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "WCS".equals(AppInitializer.getChannel())
                    && nameLowerCase.toLowerCase().contains("wcs")) {
                return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "ACES".equals(AppInitializer.getChannel())
                    && nameLowerCase.toLowerCase().contains("al")) {
                return bleBean;
            }

            // Each rule lowers or raises the name before testing, so matching ignores case in
            // effect.
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "My-BMS".equals(AppInitializer.getChannel())
                    && (nameLowerCase.toLowerCase().contains("my") ||
                        nameLowerCase.toUpperCase().contains("JITA") ||
                        nameLowerCase.toUpperCase().contains("LFP") ||
                        nameLowerCase.toUpperCase().contains("JAVA") ||
                        nameLowerCase.toUpperCase().contains("LPF"))) {
                return bleBean;
            }

            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "SUNLUX".equals(AppInitializer.getChannel())
                    && nameLowerCase.toLowerCase().startsWith("su")) {
                return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "CAR_PLOUNGE".equals(AppInitializer.getChannel())
                    && nameLowerCase.toLowerCase().contains("pwr")) {
                return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "Mepd".equals(AppInitializer.getChannel())
                    && nameLowerCase.toLowerCase().startsWith("aq")) {
                return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "TiTan".equals(AppInitializer.getChannel())
                    && nameLowerCase.toLowerCase().contains("titan")) {
                return bleBean;
            }
            return null;
        }

        // Without the channel flag, every device that passed the earlier checks is shown.
        return bleBean;
    }

    /**
     * When filterActive is false, every device passes. Otherwise a name passes if
     * ParseUtils.parseInt on its first five characters gives more than 10000, or if it contains
     * ultimatron or bms in any case. Example: a three-letter name makes substring(0, 5) throw
     * StringIndexOutOfBoundsException, which is caught, so that name must then contain ultimatron
     * or bms.
     */
    public static boolean passFilter(BleBean bleBean) {
        if (!filterActive) return true;
        boolean number = false;
        try {
            if (ParseUtils.parseInt(bleBean.getName().substring(0, 5)) > 10000) {
                number = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = bleBean.getName().toLowerCase();
        boolean match = name.contains("ultimatron") || name.contains("bms");
        LogUtil.debug("filterBle-->" + number + " " + number);
        if (!number) {
            if (!match) return false;
        }
        return true;
    }
}
