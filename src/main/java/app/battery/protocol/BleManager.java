/*
 * Runs one BLE battery link through the FastBle library, keeping all state in static fields shared
 * by library callbacks and handler tasks. Scans feed matchDevice and post found and finished
 * events; connect leads to onConnectSuccess, which resolves characteristic UUIDs, requests an MTU
 * and enables notifications, and onNotifySuccess then queues the bound BleLink's requests through
 * addWrite. In request/reply mode each accepted notification clears currentWrite and schedules
 * writeNext, one request at a time; in timed mode, chosen by GattUuidResolver.delayedWriteMode,
 * write results schedule runWriteLoop instead. bindBleLink must run before writes start, and
 * failures reset the connection.
 */
package app.battery.protocol;

import android.bluetooth.BluetoothGatt;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import app.resources.AppInitializer;
import app.car.CarNumberMatcher;
import app.error.ErrorReporter;
import c.e.app.event.DataEventMessage;
import c.e.app.event.ListEventMessage;
import app.log.BmobLogger;
import app.util.DateUtil;
import app.util.EventBusUtil;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.ParseUtils;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;

import com.ixreno.lib_base.bean.BleBean;
import com.ixreno.lib_base.bean.UUIDBean;
import com.ixreno.lib_base.bean.WriteBean;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

public class BleManager {

    /**
     * GATT handle from the last successful connection; cleared on connect failure, disconnect and
     * resetConnection.
     */
    public static BluetoothGatt gatt;

    /**
     * Device passed to every library write; set on connect success and cleared on disconnect.
     */
    public static BleDevice currentDevice;
    /**
     * Service, notify, write and rename characteristic UUIDs resolved after connecting; while
     * null, writes and notification setup do nothing.
     */
    public static UUIDBean uuidInfo;
    /**
     * Devices accepted during the current scan, unique by MAC; cleared when a scan starts.
     */
    public static List<BleBean> foundBeans = new ArrayList<>();
    /**
     * Snapshot of the previous scan's results, copied from foundBeans when a scan finishes and
     * used to suppress repeated found events.
     */
    public static List<BleBean> filteredBeans = new ArrayList<>();
    /**
     * Set when the library reports a scan start; stopScan only cancels while it is true.
     */
    public static boolean scanning;
    /**
     * Becomes true only after notifications are enabled; writeBytes and isConnectionAlive depend
     * on it.
     */
    public static boolean connected;
    /**
     * Set in connect before the link is up, so a non-empty value means connecting or connected;
     * the empty string means no device.
     */
    public static String connectedMac;
    /**
     * Chosen in connect; non-null switches the scan callback to auto-scan reporting and is
     * required by isConnectionAlive.
     */
    public static BleBean connectedBean;
    /**
     * Time of the last accepted reply in milliseconds; 0 means none yet, which disables the
     * silence timeouts in isConnectionAlive.
     */
    public static long lastActiveTime;
    /**
     * When on, startScan may run while connected, and advertisements are forwarded to
     * CarNumberMatcher instead of being listed.
     */
    public static boolean autoScanEnabled;
    /**
     * Pending requests, sent from the head; each is removed once it has been handed to writeBytes,
     * not when its reply arrives.
     */
    public static List<WriteBean> writeQueue = new ArrayList<>();
    /**
     * New devices are posted one event at a time while scanning, and the whole list is posted when
     * the scan ends.
     */
    public static final BleScanCallback scanCallback = new BleScanCallback() {

        @Override
        public void onScanning(BleDevice device) {
            BmobLogger.logLine("onDeviceFounded---> " + device.getName() + "    " + device.getMac() + "    " + device.getRssi() + "  " + HexUtil.bytesToHex(device.getScanRecord()));

            // With a device already chosen and auto-scan on, advertisements are only forwarded
            // with their raw scan record; neither list is touched.
            if (getBleBean() != null && isAutoScan()) {
                if (!TextUtils.isEmpty(device.getName())) {
                    CarNumberMatcher.reportCarPressure(device.getName(), HexUtil.bytesToHex(device.getScanRecord()));
                }
                return;
            }
            // Null means rejected by name, by the channel rule, or because this MAC was already
            // found in this scan.
            BleBean bleBean = filterDevice(device);
            LogUtil.debug("onDeviceFounded---> filterBle --> " + (bleBean == null));
            if (bleBean == null) {
                return;
            }

            // 上次扫描结果中没有的设备才发送事件
            if (getFilteredBeans().size() > 0) {
                boolean send = true;
                for (BleBean bean : (List<BleBean>) getFilteredBeans()) {
                    if (bean.getMac().equals(bleBean.getMac())) {
                        send = false;
                        break;
                    }
                }
                if (send) {
                    DataEventMessage event = new DataEventMessage<>(513, bleBean);
                    EventBusUtil.postMessage(event);
                }
            } else {
                DataEventMessage event = new DataEventMessage<>(513, bleBean);
                EventBusUtil.postMessage(event);
            }

            // Recording the MAC here makes matchDevice reject later advertisements from the same
            // device during this scan.
            boolean isFind = true;
            for (BleBean bean : (List<BleBean>) getFoundBeans()) {
                if (bean.getMac().equals(bleBean.getMac())) {
                    isFind = false;
                    break;
                }
            }

            if (isFind) {
                getFoundBeans().add(bleBean);
            }
        }

        @Override
        public void onScanStarted(boolean success) {
            // Only this scan's list is reset; filteredBeans is kept so devices seen in the
            // previous scan raise no new event.
            getFoundBeans().clear();
            BmobLogger.logLine("FastBle--->扫描--->开始");
            setScanning(true);
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            BmobLogger.logLine("--->扫描-->结束-->设备数--> " + getFoundBeans().size());
            // The previous-scan snapshot is replaced by this scan's results before the full list
            // is posted.
            getFilteredBeans().clear();
            getFilteredBeans().addAll(getFoundBeans());
            EventBusUtil.postEvent(new ListEventMessage(514, getFoundBeans()));
        }
    };
    /**
     * Failure, disconnect and the start of a new attempt all clear currentWrite, so a request from
     * an earlier session cannot hold up writeNext.
     */
    public static final BleGattCallback connectCallback = new BleGattCallback() {

        @Override
        public void onConnectFail(BleDevice device, BleException exception) {
            BmobLogger.logLine("FastBle--->连接蓝牙-->连接失败");
            // Clears the record made in connect, so isIdle can report idle again.
            setConnectedMac("");
            setConnectedBean(null);
            setGatt(null);
            setCurrentWrite(null);
            EventBusUtil.postMessage(new DataEventMessage(516));

            // The exception is logged inside a try so an error while formatting it cannot escape
            // the callback.
            try {
                BmobLogger.logLine("FastBle--->连接蓝牙-->失败--> " + exception.toString());
            } catch (Exception e) {
            }
        }

        @Override
        public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
            BmobLogger.logLine("FastBle--->连接蓝牙-->code--> " + status);
            setCurrentDevice(device);
            setGatt(gatt);
            // One build channel matches characteristics by the device name's suffix, the others by
            // GATT lookup; a null result drops the link at once.
            setUuidInfo("Elivate".equals(AppInitializer.getChannel()) ? GattUuidResolver.findUuidsBySuffix(device.getName(), gatt) : GattUuidResolver.findGattUuids(gatt));
            if (getUuidInfo() == null) {
                LogUtil.debug("uuid--> " + "null");
                resetConnection();
            } else {
                LogUtil.debug("uuid--> " + getUuidInfo().toString());
                // Requests a 512-byte MTU; the outcome is only logged, so nothing waits for it.
                com.clj.fastble.BleManager.getInstance().setMtu(device, 0x200, getMtuCallback());
                EventBusUtil.postMessage(new DataEventMessage(515));
                // 连接成功后，设置通知
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Runs 300 ms after success on the looper of the callback thread, since a
                        // Handler made without a Looper binds to the current thread.
                        startNotify(device);
                    }
                }, 300);

            }
        }

        @Override
        public void onDisConnected(boolean isActive, BleDevice device, BluetoothGatt gatt, int status) {
            BmobLogger.logLine("FastBle--->监听蓝牙-->连接断开-->" + isActive);
            // The protocol adapter is dropped too, so bindBleLink must be called again before the
            // next connection's writes, or addWrite resets the link.
            setBleLink(null);
            setConnectedBean(null);
            setConnectedMac("");
            setCurrentDevice(null);
            setUuidInfo(null);
            setGatt(null);
            setConnected(false);
            setCurrentWrite(null);
            getWriteQueue().clear();
            // Cached battery readings from the lost device are discarded along with the queue.
            BatteryDataCache.clearAll();
            EventBusUtil.postMessage(new DataEventMessage(517));
        }

        @Override
        public void onStartConnect() {
            BmobLogger.logLine("FastBle--->连接蓝牙-->开始连接");
            // writeNext only starts when currentWrite is null, so a leftover request would block
            // the new session.
            setCurrentWrite(null);
        }
    };
    /**
     * MTU results are only logged; no step depends on them.
     */
    public static BleMtuChangedCallback mtuCallback = new BleMtuChangedCallback() {

        @Override
        public void onMtuChanged(int mtu) {
            BmobLogger.logLine("--->设置MTU成功-->" + mtu);
        }

        @Override
        public void onSetMTUFailure(BleException exception) {
            BmobLogger.logLine("--->设置MTU失败-->" + exception.toString());
        }
    };

    // NotifyCallback 实现类[
    public static final BleNotifyCallback notifyCallback = new BleNotifyCallback() {

        // 接收处理信息
        @Override
        public void onCharacteristicChanged(final byte[] data) {
            BmobLogger.logLine("notify-->1-->" + HexUtil.bytesToHex(data));
            ErrorReporter.collectError("notify-->" + HexUtil.bytesToHex(data));

            // Links of type TB receive every notification with code 0 and never advance the queue
            // from this handler.
            if (getBleLink() != null && getBleLink().getType().equals("TB")) {
                getBleLink().handleNotify(0, data);
                markActive();
                return;
            }

            // 定时写入模式下，应答不驱动下一条写入
            if (GattUuidResolver.delayedWriteMode) {
                if (getBleLink() != null) {
                    // The reply is tagged with the notify code of the last request sent, or 0 when
                    // none is pending.
                    getBleLink().handleNotify(getCurrentWrite() != null ?
                            getCurrentWrite().getNotifyCode() : 0, data);
                    markActive();
                }
                return;
            }
            try {
                // A false return keeps currentWrite, so later notifications keep going to the same
                // request and the next write waits; with no pending request the data is accepted
                // without a check.
                if (getCurrentWrite() != null) {
                    if (!getBleLink().handleNotify(getCurrentWrite().getNotifyCode(), data)) return;
                }

                markActive();
                LogUtil.debug("notify-->write-->" + getWriteQueue().size());

                // Clearing currentWrite is what allows writeNext to send the next queued request.
                setCurrentWrite(null);


            } catch (Exception e) {
                e.printStackTrace();
            }

            if (getBleLink() == null) {
                resetConnection();
            } else if ("Smtk".equals(getBleLink().getType())) {
                if (getWriteQueue().size() == 0) return;
                if (((WriteBean) getWriteQueue().get(0)).getNotifyCode() == 0x4002) {
                    getBleLink().handleNotify(0x4002, null);
                    getWriteQueue().remove(0);
                }
                getHandler().postDelayed(getWriteTask(), 0);
            } else {
                // Other link types wait timeoutMs after an accepted reply before the next write.
                getHandler().postDelayed(getWriteTask(), GattUuidResolver.timeoutMs);
            }


        }

        @Override
        public void onNotifyFailure(BleException exception) {
            // Without notifications no reply can arrive, so the link is dropped.
            BmobLogger.logLine("FastBle ---> 开始打开广播--> 失败-->" + exception.toString());
            setConnected(false);
            resetConnection();
        }

        @Override
        public void onNotifySuccess() {
            BmobLogger.logLine("FastBle ---> 开始打开广播--> 成功");
            // This is the only place connected becomes true, and writeBytes refuses to send before
            // it.
            setConnected(true);
            // 延时发送指令
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    EventBusUtil.postMessage(new DataEventMessage(518));
                    addWrite();
                }
            }, GattUuidResolver.retryDelayMs);

        }
    };
    // ]

    // Runnable 以及 Handler 处理[
    public static Handler handler = new Handler();
    /**
     * Request/reply step, posted after an accepted reply.
     */
    public static Runnable writeTask = ()-> {
        writeNext();
    };
    /**
     * Timed step, posted by scheduleWriteLoop and by the write callback.
     */
    public static Runnable writeLoopTask = ()-> {
        runWriteLoop();
    };
    /**
     * Request whose reply is awaited; its notify code tags incoming data and its rename flag picks
     * the write characteristic, and while non-null writeNext sends nothing.
     */
    public static WriteBean currentWrite;
    /**
     * Bound by bindBleLink; while null, addWrite, runWriteLoop and the notify handler reset the
     * connection.
     */
    public static BleLink bleLink;
    // ]

    // WriteCallback 实现类[
    public static final BleWriteCallback writeCallback = new BleWriteCallback() {

        @Override
        public void onWriteFailure(BleException exception) {
            BmobLogger.logLine("writeBase--->写入数据-->失败--> " + exception.toString());
            scheduleWriteLoop();
        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            BmobLogger.logLine("writeBase--->写入数据-->成功--> " + current + "   " + total + "   " + HexUtil.bytesToHex(justWrite).length());
            // With library splitting on, success is reported per packet, so the next step is
            // scheduled only after the last packet, when current equals total.
            if (current == total) {
                scheduleWriteLoop();
            }
            LogUtil.debug("Voltera 数据发送成功-->" + HexUtil.bytesToHex(justWrite));

            // After this particular command is written, an extra loop step runs after timeoutMs,
            // and 2 s later timeoutMs becomes 0, so later timed steps and reply waits run without
            // delay.
            if ("EB0100048055D9F5".equals(HexUtil.bytesToHex(justWrite).toUpperCase())) {
                getHandler().postDelayed(getWriteLoopTask(), GattUuidResolver.timeoutMs);
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GattUuidResolver.timeoutMs = 0;
                    }
                }, 2000L);
            }
        }
    };

    /**
     * On Android 10 and later, where Handler.hasCallbacks exists, at most one loop step stays
     * pending; older versions post without that check. Example: with timeoutMs 200, the next
     * request goes out 200 ms after the previous write finished.
     */
    public static void scheduleWriteLoop() {
        if (!GattUuidResolver.delayedWriteMode) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && handler.hasCallbacks(writeLoopTask))
            return;
        handler.postDelayed(writeLoopTask, GattUuidResolver.timeoutMs);
    }

    /**
     * Sends the head request and removes it without rescheduling itself; the next step comes from
     * the write callback, so an empty queue ends the loop until scheduleWriteLoop is called again.
     */
    public static void runWriteLoop() {
        // A missing queue or link while a device is still recorded drops the connection instead of
        // writing.
        if (writeQueue == null || bleLink == null) {
            if (connectedBean != null || !TextUtils.isEmpty(connectedMac)) {
                resetConnection();
            }
            return;
        }
        if (writeQueue.size() > 0) {
            BleManager.currentWrite = writeQueue.get(0);
            LogUtil.debug(DateUtil.nowFormatted(DateUtil.DATE_TIME_MILLIS_PATTERN) + " write-->" + writeQueue.size() + " - " + currentWrite.getWriteData() + " - " + currentWrite.getNotifyCode());
            //写入
            writeBytes(currentWrite.getWriteDataOnByte());
            LogUtil.info("Voltera==>写入数据-11-> " + HexUtil.bytesToHex(currentWrite.getWriteDataOnByte()));
            writeQueue.remove(0);
        }
    }
    // ]

    public static void addWrite() {
        // 确保连接有效后再进行写入
        if (!isConnectionAlive()) return;
        // Runs only after isConnectionAlive has passed.
        LogUtil.debug("addWrite()-->开始写入电池数据-->mBle-->" + (bleLink == null));
        if (bleLink == null) {
            resetConnection();
            return;
        }
        // The link supplies its full request set, so each call appends another copy; restartWrites
        // clears the queue first.
        writeQueue.addAll(bleLink.getWriteBeans());
        // Timed mode waits timeoutMs before the first write; request/reply mode writes at once if
        // no reply is awaited.
        if (GattUuidResolver.delayedWriteMode) {
            scheduleWriteLoop();
        } else {
            writeNext();
        }
    }

    /**
     * Appends in order and tries to send; null or empty input is ignored, and in request/reply
     * mode nothing goes out while a reply is awaited.
     */
    public static void enqueueWrites(List<WriteBean> beans) {
        if (beans != null && beans.size() > 0) {
            writeQueue.addAll(beans);
            writeNext();
        }
    }

    /**
     * Varargs form of enqueueWrites with the same checks.
     */
    public static void enqueueWriteBeans(WriteBean... beans) {
        if (beans != null && beans.length > 0) {
            for (WriteBean bean : beans) {
                writeQueue.add(bean);
            }
            writeNext();
        }
    }

    /**
     * Inserts ahead of the queued requests, keeping the given order, without displacing a request
     * already awaiting its reply. Example: queue [A, B] plus [X, Y] becomes [X, Y, A, B].
     */
    public static void prependWrites(List<WriteBean> beans) {
        if (beans != null && beans.size() > 0) {
            writeQueue.addAll(0, beans);
            writeNext();
        }
    }

    /**
     * Varargs form of prependWrites; copying into a list lets addAll keep the argument order.
     */
    public static void prependWriteBeans(WriteBean... beans) {
        if (beans != null && beans.length > 0) {
            List<WriteBean> items = new ArrayList<>();
            for (WriteBean bean : beans) {
                items.add(bean);
            }
            writeQueue.addAll(0, items);
            writeNext();
        }
    }

    /**
     * Sends at most one request per call and only when none awaits a reply, so replies pace the
     * queue.
     */
    public static void writeNext() {
        if (GattUuidResolver.delayedWriteMode) {
            scheduleWriteLoop();
            return;
        }
        LogUtil.debug("1-->write-->" + writeQueue.size());
        // A rename request never holds the queue: the next call drops it from currentWrite without
        // waiting for a reply.
        if (currentWrite != null && currentWrite.isChangeName())
            currentWrite = null;
        if (writeQueue.size() > 0 && currentWrite == null) {
            // The head is removed after writeBytes returns, whether or not the bytes were actually
            // sent.
            BleManager.currentWrite = writeQueue.get(0);
            //写入
            writeBytes(currentWrite.getWriteDataOnByte());
            // 打印到达写入点的数据
            LogUtil.debug("2-->write-->" + currentWrite.toString());
            // 删掉头部
            writeQueue.remove(0);
        }
    }

    /**
     * Idle means no device recorded and no notification link; startScan relies on it.
     */
    public static boolean isIdle() {
        if (!TextUtils.isEmpty(connectedMac)) return false;
        return !connected;
    }

    /**
     * Also enforces silence timeouts measured from lastActiveTime: past retryCount seconds the
     * pending request is dropped so the queue can move, past scanRetryCount seconds the connection
     * is reset. Example: with 3 and 10, 5 s of silence clears currentWrite and 12 s resets the
     * link.
     */
    public static boolean isConnectionAlive() {
        if (connectedBean == null) return false;
        if (connectedBean != null && lastActiveTime != 0) {
            if (System.currentTimeMillis() - lastActiveTime > GattUuidResolver.retryCount * 1000 && System.currentTimeMillis() - lastActiveTime < GattUuidResolver.scanRetryCount * 1000) {
                currentWrite = null;
            }
            if (System.currentTimeMillis() - lastActiveTime > GattUuidResolver.scanRetryCount * 1000) {
                LogUtil.debug("notifyEndTime-->已断开蓝牙连接");
                resetConnection();
                connected = false;
                return false;
            }
        }
        return connected;
    }

    /**
     * Called when a reply is accepted; refreshes the timestamp isConnectionAlive measures from.
     */
    public static void markActive() {
        updateLastActive();
    }

    public static void refreshWriteTimer() {
        if (currentWrite == null) return;
        long now = System.currentTimeMillis();
    }

    /**
     * Records the device as the connected one and connects to it; connectCallback takes over.
     */
    public static void connect(BleBean bean) {
        stopScan();
        // Zero disables the silence timeouts until the first reply arrives.
        lastActiveTime = 0;
        // The device is recorded before the link exists, so isIdle already reports busy while
        // connecting.
        setConnectedBean(bean);
        setConnectedMac(bean.getMac());
        com.clj.fastble.BleManager.getInstance().connect(bean.getMac(), connectCallback);
    }

    /** Drops the queue and the pending write, then queues the link's requests again. */
    public static void restartWrites() {
        clearWriteQueue();
        setCurrentWrite(null);
        addWrite();
    }

    /**
     * Also cancels a pending timed step; currentWrite is left unchanged.
     */
    public static void clearWriteQueue() {
        writeQueue.clear();
        try {
            handler.removeCallbacks(writeLoopTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects every device and clears the record and GATT handle; connected, the queue and the
     * link are left unchanged here and are cleared in onDisConnected.
     */
    public static void resetConnection() {
        com.clj.fastble.BleManager.getInstance().disconnectAllDevice();
        connectedMac = "";
        connectedBean = null;
        gatt = null;
        EventBusUtil.postMessage(new DataEventMessage(517));
    }

    //对找到的蓝牙信息进行筛选处理
    public static BleBean matchDevice(BleDevice device) {
        if (TextUtils.isEmpty(device.getName()) || "NULL".equals(device.getName()))
            return null;
        BleBean bleBean = new BleBean(device.getName(), device.getMac(), device.getRssi());
        String name = device.getName();

        if (TextUtils.isEmpty(name)) return null;

        boolean newBle = true;
        for (BleBean bean : foundBeans) {
            if (bean.getMac().equals(bleBean.getMac())) {
                newBle = false;
                break;
            }
        }
        if (!newBle) return null;
        if (name.startsWith("SPEN")) return null;

        // 按渠道过滤设备名称
        if (GattUuidResolver.ffe0QuaternaryEnabled) {
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "Olalitio".equals(AppInitializer.getChannel())) {
                // The rules below compare the lowercased name, so matching ignores case.
                boolean isOla = name.toLowerCase().contains("ola");
                boolean isCodeNum = false;
                try {
                    // Names that start with a five-digit number above 10000 also pass, e.g.
                    // 12345BAT gives 12345; names shorter than five characters throw in substring
                    // and count as no match.
                    isCodeNum = ParseUtils.parseInt(bleBean.getName().substring(0, 5)) > 10000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isOla || isCodeNum) return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "enough electric".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().startsWith("ee")) return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "GS_POWER".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().startsWith("gs")) return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "SUNLUX".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().startsWith("su")) return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "REMCO Lithium".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().startsWith("rm")) return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "lucamper".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().contains("luca") || name.toLowerCase().contains("ola"))
                    return bleBean;
            }

            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "Westech".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().startsWith("12100")) return bleBean;
            }

            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "X2POWER".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().startsWith("x2p")) return bleBean;
            }

            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "Lfpvahoo".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().contains("sp") || name.toLowerCase().contains("dp") || name.toLowerCase().contains("lfp"))
                    return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "ALDEN".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().contains("alden")) return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "BatteryUSA".equals(AppInitializer.getChannel())) {
                if (name.toLowerCase().contains("bu")) return bleBean;
            }

            // Flag on but no channel rule matched, so the device is rejected.
            return null;

        } else {
            // Flag off: every device that passed the generic checks is accepted.
            return bleBean;
        }
    }

    public static BleBean getConnectedBean() {
        return connectedBean;
    }

    public static String getConnectedMac() {
        return connectedMac;
    }

    public static int getWriteQueueSize() {
        return writeQueue.size();
    }

    /**
     * Asks the library directly instead of reading the connected flag.
     */
    public static boolean isDeviceConnected(String mac) {
        return com.clj.fastble.BleManager.getInstance().isConnected(mac);
    }

    /**
     * A null device or a missing service, notify or write UUID drops the link; a null uuidInfo
     * returns without resetting.
     */
    public static void enableNotify(BleDevice bleDevice) {
        // 开启通知
        if (bleDevice == null) {
            resetConnection();
            return;
        }

        if (getUuidInfo() == null) return;
        if (TextUtils.isEmpty(getUuidInfo().getServiceUUID())
                || TextUtils.isEmpty(getUuidInfo().getNotifyCharaUUID())
                || TextUtils.isEmpty(getUuidInfo().getWriteCharaUUID())) {
            resetConnection();
            return;
        }

        BmobLogger.logLine("--->开始打开广播-->" + getUuidInfo().getServiceUUID() + "--Write->" + getUuidInfo().getWriteCharaUUID() + "--Notify->" + getUuidInfo().getNotifyCharaUUID());
        // The outcome arrives in notifyCallback, which either starts the writes or drops the link.
        com.clj.fastble.BleManager.getInstance().notify(bleDevice, getUuidInfo().getServiceUUID(), getUuidInfo().getNotifyCharaUUID(), notifyCallback);
    }

    public static void updateLastActive() {
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Scans only when idle or with auto-scan on; with Bluetooth off it enables it and hands over
     * to startScanNow after 2.5 s. Unlike startScanNow it does not clear the lists, though
     * onScanStarted still clears foundBeans.
     */
    public static void startScan() {
        if ((!isIdle() && !autoScanEnabled)) return;
        if (!com.clj.fastble.BleManager.getInstance().isBlueEnable()) {
            com.clj.fastble.BleManager.getInstance().enableBluetooth();
            new Handler().postDelayed(()-> {
                startScanNow();
            }, 2500);
            return;
        }
        LogUtil.debug("--->扫描-->");
        com.clj.fastble.BleManager.getInstance().scan(scanCallback);
    }

    /**
     * Retries every 2.5 s until Bluetooth reports enabled, then restarts the scan with both lists
     * empty, so every device found raises a new event.
     */
    public static void startScanNow() {
        if (!com.clj.fastble.BleManager.getInstance().isBlueEnable()) {
            com.clj.fastble.BleManager.getInstance().enableBluetooth();
            new Handler().postDelayed(()-> {
                startScanNow();
            }, 2500);
            return;
        }

        stopScan();
        getFoundBeans().clear();
        getFilteredBeans().clear();

        LogUtil.debug("--->扫描-->searchIndex--> " + getFoundBeans().size());

        com.clj.fastble.BleManager.getInstance().scan(scanCallback);
        EventBusUtil.postMessage(new DataEventMessage(520));
    }

    /**
     * Returns the live list, which the scan callback adds to.
     */
    public static List getFoundBeans() {
        return foundBeans;
    }

    /**
     * The link must be non-null because its type is read at once; onDisConnected clears it, so it
     * is bound again for each connection.
     */
    public static void bindBleLink(BleLink link) {
        bleLink = link;
        ErrorReporter.collectError("设置连接的蓝牙-->" + link.getType());
    }

    /**
     * Depends on the scanning flag, which onScanStarted sets.
     */
    public static void stopScan() {
        if (scanning) {
            com.clj.fastble.BleManager.getInstance().cancelScan();
        }
    }

    public static UUIDBean getUuidInfo() {
        return uuidInfo;
    }

    /**
     * Refuses to send without UUIDs, an enabled notification link and a recorded MAC. Payloads
     * over 800 bytes go through writeSplit; smaller ones go in one library call whose split flag
     * is connectionReady, letting the library cut them into packets.
     */
    public static void writeBytes(byte[] bytes) {
        ErrorReporter.collectError("开始写入-->" + HexUtil.bytesToHex(bytes));
        LogUtil.debug("升级-写入-->" + HexUtil.bytesToHex(bytes));
        if (uuidInfo == null || !connected || TextUtils.isEmpty(connectedMac)) {
            BmobLogger.logLine("writeBase--->写入数据-->失败--> " + connected + " - " + TextUtils.isEmpty(connectedMac));
            return;
        }
        // The pending request's rename flag selects the rename characteristic; split chunks always
        // use the normal write characteristic.
        boolean changeName = currentWrite != null && currentWrite.isChangeName();
        if (bytes.length > 800) {
            writeSplit(bytes);
        } else {
            com.clj.fastble.BleManager.getInstance().write(
                    currentDevice, uuidInfo.getServiceUUID(), changeName ? uuidInfo.getChangeNameWriteCharaUUID() : uuidInfo.getWriteCharaUUID(), bytes,
                    GattUuidResolver.connectionReady, writeCallback);
        }
    }

    public static boolean setScanning(boolean scanning) {
        BleManager.scanning = scanning;
        return scanning;
    }

    public static BleMtuChangedCallback getMtuCallback() {
        return mtuCallback;
    }

    // 分包发送
    public static void writeSplit(byte[] array) {
        int part = array.length / 100;
        System.out.println(part);
        if (array.length % 100 > 0) {
            part = part + 1;
        }
        System.out.println(part);
        for (int i = 0; i < part; i++) {
            final int index = i;
            byte[] temp;
            // The last chunk takes what is left, e.g. 50 bytes from offset 800.
            if (array.length - i * 100 > 100) {
                temp = new byte[100];
            } else {
                temp = new byte[array.length - i * 100];
            }
            System.arraycopy(array, i * 100, temp, 0, temp.length);
            final byte[] chunk = temp;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // uuidInfo is checked again when each chunk fires, so a disconnect stops the
                    // chunks still waiting.
                    if (getUuidInfo() == null) return;
                    BmobLogger.logLine("writeSplit--->写入数据--> " + HexUtil.bytesToHex(chunk));
                    com.clj.fastble.BleManager.getInstance().write(
                            getCurrentDevice(), getUuidInfo().getServiceUUID(), getUuidInfo().getWriteCharaUUID(), chunk,
                            false, getWriteCallback()
                    );
                }
            }, 100 * index);
        }
    }

    /**
     * Entry point used 300 ms after a successful connection.
     */
    public static void startNotify(BleDevice device) {
        enableNotify(device);
    }

    public static BluetoothGatt setGatt(BluetoothGatt gatt) {
        BleManager.gatt = gatt;
        return gatt;
    }

    public static UUIDBean setUuidInfo(UUIDBean bean) {
        uuidInfo = bean;
        return bean;
    }

    public static String setConnectedMac(String mac) {
        connectedMac = mac;
        return mac;
    }

    public static boolean setConnected(boolean conn) {
        connected = conn;
        return conn;
    }


    public static WriteBean getCurrentWrite() {
        return currentWrite;
    }

    public static WriteBean setCurrentWrite(WriteBean bean) {
        currentWrite = bean;
        return bean;
    }

    public static BleLink getBleLink() {
        return bleLink;
    }

    public static BleLink setBleLink(BleLink link) {
        bleLink = link;
        return link;
    }

    /**
     * Live queue returned as a raw List; the notify handler reads and removes its head.
     */
    public static List getWriteQueue() {
        return writeQueue;
    }

    public static Runnable getWriteTask() {
        return writeTask;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static BleWriteCallback getWriteCallback() {
        return writeCallback;
    }

    /**
     * Returns connectedBean; non-null switches the scan callback to auto-scan reporting.
     */
    public static BleBean getBleBean() {
        return connectedBean;
    }

    /**
     * Same as scheduleWriteLoop, so it does nothing outside timed mode.
     */
    public static void scheduleWriteRetry() {
        scheduleWriteLoop();
    }

    public static BleBean setConnectedBean(BleBean bean) {
        connectedBean = bean;
        return bean;
    }

    public static Runnable getWriteLoopTask() {
        return writeLoopTask;
    }

    public static boolean isAutoScan() {
        return autoScanEnabled;
    }

    public static BleDevice setCurrentDevice(BleDevice device) {
        currentDevice = device;
        return device;
    }

    public static BleDevice getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Delegates to matchDevice for the scan callback.
     */
    public static BleBean filterDevice(BleDevice device) {
        return matchDevice(device);
    }

    /**
     * Live previous-scan list returned as a raw List, so callers cast its elements.
     */
    public static List getFilteredBeans() {
        return filteredBeans;
    }
}
