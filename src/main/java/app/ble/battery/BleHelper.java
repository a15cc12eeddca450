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
import app.ble.battery.write.BleWriteTask;
import app.ble.battery.report.BleStatusReporter;

import c.i.a.a_2;
import c.i.a.c.i_2;
import c.i.a.c.k;

import com.ixreno.lib_base.bean.BleBean;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class BleHelper {
    public static List<BleBean> bleList;
    public static boolean writeEnabled = true;
    public static boolean scanEnabled = true;
    public static boolean needStopScan;
    public static List<BleBean> filteredDevices;
    public static BleWriteTask currentWrite;
    public static List<BleWriteTask> writeQueue;
    public static long lastWriteTime;

    public static void stopAll() {
        a_2.n().f();
        a_2.n().d();
    }

    /**
     * Stamping lastWriteTime here gives the connect step the same 2 second grace that
     * processWriteQueue gives a write.
     */
    public static void connectDevice(BleDevice bleDevice, String mac, String uuidNotify, c.i.a.c.e_2 bleNotifyCallback) {
        // 记录写入时间
        lastWriteTime = System.currentTimeMillis();
        a_2.n().A(bleDevice, mac, uuidNotify, bleNotifyCallback);
    }

    /**
     * If the library check fails, the library is asked to act and the scan is retried every 2.5
     * seconds until it passes.
     */
    public static void startScan(boolean filterActive) {
        if (!a_2.n().w()) {
            a_2.n().g();
            new Handler().postDelayed(() -> startScan(filterActive), 2500);
        } else {
            BmobLogger.logLine("--->扫描-->");
            if (needStopScan) stopScan();
            if (filterActive) {
                // A filtered scan starts with empty lists, so every device is reported as new
                // again.
                BleHelper.bleList.clear();
                BleHelper.filteredDevices.clear();
            }

            a_2.n().C(scanCallback);
        }
    }

    public static void updateBleList(List<BleDevice> bleDeviceList) {
        List<BleBean> bleBeans = new ArrayList<>();
        // bleList is cleared before conversion, so toBleBean's duplicate check sees no earlier
        // devices and every named device that passes the filters is kept.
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

    public static void stopScan() {
        BleHelper.scanEnabled = false;
        a_2.n().a();
    }

    public static final i_2 scanCallback = new i_2() {
        @Override
        public void a(BleDevice bleDevice) {
            LogUtil.debug("扫描设备---> " + bleDevice.getName() + "    " + bleDevice.getMac() + "    " + bleDevice.e() + "  " + c.i.a.f.b_2.c(bleDevice.getScanRecord()));
            // While a connection is active, named devices are only reported with their scan record
            // and never added to the lists.
            if (FastBleManager.getActiveConnection() != null) {
                if (!TextUtils.isEmpty(bleDevice.getName())) {
                    BleStatusReporter.
                            reportDevice(bleDevice.getName(), c.i.a.f.b_2.c(bleDevice.getScanRecord()));
                }
                return;
            }

            BleBean bleBean = BleHelper.filterDevice(bleDevice);
            LogUtil.debug("onDeviceFounded---> filterBle --> " + (bleBean == null));
            if (bleBean == null) return;

            DataEventMessage<BleBean> dataEventMessage;
            // Event 37124 goes out only for a MAC not already in filteredDevices; the device is
            // still added to the found list either way.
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

            BleHelper.getFoundDevices().add(bleBean);
        }

        @Override
        public void b(boolean success) {
            setScanEnabled(true);
            setNeedStopScan(true);
            getFoundDevices().clear();
            BmobLogger.logLine("FastBle--->扫描--->开始");

        }

        @Override
        public void d(List<BleDevice> scanResultList) {
            setNeedStopScan(false);
            BmobLogger.logLine("moreLib--->扫描-->结束-->设备数--> " + getFoundDevices().size());
            getFilteredDevices().clear();
            getFilteredDevices().addAll(getFoundDevices());
            // scanEnabled is false when stopScan ran, so a scan stopped by hand does not replace
            // the device list.
            if (!isScanEnabled()) {
                LogUtil.debug("调用了stop所以不发送蓝牙列表数据");
                return;
            }
            LogUtil.debug("发送蓝牙列表数据");
            updateDevices(scanResultList);
        }
    };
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

    public static void enqueueWrites(List<BleWriteTask> writeTasks) {
        BleHelper.writeQueue.addAll(writeTasks);
        processWriteQueue();
    }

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
     * Tasks are added with addAll at index 0, so they keep their order; enqueueWriteFirst adds one
     * at a time at the front, reversing the order of its arguments.
     */
    public static void enqueueWritesFirst(List<BleWriteTask> writeTasks) {
        BleHelper.writeQueue.addAll(0, writeTasks);
        processWriteQueue();
    }

    public static void enqueueWriteFirst(BleWriteTask... fastBleWriteTasks) {
        if (fastBleWriteTasks == null || fastBleWriteTasks.length <= 0) return;
        for (BleWriteTask writeTask : fastBleWriteTasks) {
            BleHelper.writeQueue.add(0, writeTask);
        }
        processWriteQueue();
    }

    public static void cleanWrite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (writeHandler.hasCallbacks(writeTask)) writeHandler.removeCallbacks(writeTask);
        }
        LogUtil.debug("cleanWrite-->");
        BleHelper.currentWrite = null;
        BleHelper.writeQueue.clear();
    }

    public static Handler writeHandler = new Handler();
    public static Runnable writeTask = () -> processWriteQueue();

    /**
     * Clears the current write and runs the queue again 100 ms later; on API 29 and up a retry
     * already pending is not posted twice.
     */
    public static synchronized void delayWrite() {
        BleHelper.currentWrite = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (writeHandler.hasCallbacks(writeTask)) return;
        }
        LogUtil.debug("write-->延迟写入");
        writeHandler.postDelayed(writeTask, 100);
    }

    /**
     * Only one write is in flight at a time; currentWrite is cleared by the failure callback, by
     * delayWrite, or by the 2 second timeout.
     */
    public static synchronized void processWriteQueue() {
        if (!BleHelper.writeEnabled) {
            return;
        }
        //判断是否写入任务超时，如果是则重置当前写入对象
        if (System.currentTimeMillis() - BleHelper.lastWriteTime > 2000) {
            BleHelper.currentWrite = null;
        }
        LogUtil.debug("write-->剩余写入数量-->" + BleHelper.writeQueue.size());
        if (BleHelper.writeQueue.size() > 0 && currentWrite == null) {
            BleHelper.currentWrite = BleHelper.writeQueue.get(0);
            LogUtil.debug("write-->" + BleHelper.currentWrite.toString());
            writeData(BleHelper.currentWrite);
            BleHelper.lastWriteTime = System.currentTimeMillis();
            BleHelper.writeQueue.remove(0);
        }
    }

    public static void writeData(BleWriteTask currentWrite) {
        BmobLogger.logLine("moreLib-->write-->Base--->写入数据-->" + " " + currentWrite.getBleDevice().getName() + "  "
                + currentWrite.getWrite() + "  "
                + currentWrite.getServiceUuid() + "  " + currentWrite.getWriteUuid());
        // The data goes out in packets and the library waits 50 ms between them.
        a_2.n().J(currentWrite.getBleDevice(), currentWrite.getServiceUuid(), currentWrite.getWriteUuid(), currentWrite.getData(), true, true,
                50, writeCallback);
    }

    public static final k writeCallback = new k() {
        @Override
        public void e(BleException exception) {
            BmobLogger.logLine("moreLib-->write-->writeBase--->写入数据-->失败--> " + exception.toString());
            // On failure the slot is freed but the queue is not run, so the next write waits for
            // the next enqueue or processWriteQueue call.
            BleHelper.setCurrentWrite(null);

        }

        @Override
        public void f(int current, int total, byte[] justWrite) {
            BmobLogger.logLine("moreLib-->write-->writeBase--->写入数据-->成功--> " + HexUtil.bytesToHex(justWrite));
        }
    };

    public static void connectMac(String mac, c.i.a.c.b_2 callback) {
        // Writing stays off until the connect callback turns it back on, so queued writes wait for
        // the link.
        BleHelper.writeEnabled = false;
        a_2.n().c(mac, callback);
    }

    public static void stopConnect() {
        a_2.n().f();
    }

    public static void removeDevice(BleDevice bleDevice) {
        a_2.n().e(bleDevice);
    }

    public static int getQueueSize() {
        return BleHelper.writeQueue.size();
    }

    public static int getCurrentWriteCode() {
        return currentWrite == null ? -1 : currentWrite.getCode();
    }

    public static void init(Application app) {
        configBle(app);
        BleHelper.bleList = new ArrayList<>();
        BleHelper.filteredDevices = new ArrayList<>();
        // A Vector is used so single add and remove calls are synchronized; iteration and the
        // checks in processWriteQueue still depend on its synchronized methods.
        BleHelper.writeQueue = new Vector<>();
        BleHelper.currentWrite = null;
        BleHelper.writeQueue.clear();
        BmobLogger.logLine("--->初始化---");
    }

    public static void configBle(Application app) {
        a_2.n().u(app);
        a_2.n().h(false)
                .G(1, 5000)
                .H(20)
                .D(20000)
                .F(15000);

        // A 35000 ms scan timeout sets how long each scan runs before the scan-finished callback
        // returns its results.
        c.i.a.e.b_2 scanRuleConfig = new c.i.a.e.b_2.a_2().c(35000).b();

        a_2.n().v(scanRuleConfig);
    }

    public static boolean isDeviceConnected(String mac) {
        return a_2.n().y(mac);
    }


    /**
     * Returns null for nameless, "NULL"-named, already listed or SPEN-prefixed devices and for
     * devices that fail passFilter.
     */
    public static BleBean toBleBean(BleDevice bleDevice) {
        if (TextUtils.isEmpty(bleDevice.getName())) {
            return null;
        }
        if ("NULL".equals(bleDevice.getName())) {
            return null;
        }

        BleBean bleBean = new BleBean(bleDevice.getName(), bleDevice.getMac(), bleDevice.e());

        for (BleBean list : BleHelper.bleList) {
            if (list.getMac().equals(bleBean.getMac())) return null;
        }
        String nameLowerCase = bleDevice.getName();
        if (bleBean.getName().startsWith("SPEN")) {
            return null;
        }
        if (!passFilter(bleBean)) return null;

        // With channel filtering on, a device is kept only if its name matches the rule for the
        // current channel; any other channel rejects every device.
        if (GattUuidResolver.filterByChannel) {
            // 按渠道过滤设备名称，不匹配任何渠道规则的设备不显示
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "WCS".equals(AppInitializer.getChannel())
                    && nameLowerCase.toLowerCase().contains("wcs")) {
                return bleBean;
            }
            if (!TextUtils.isEmpty(AppInitializer.getChannel()) && "ACES".equals(AppInitializer.getChannel())
                    && nameLowerCase.toLowerCase().contains("al")) {
                return bleBean;
            }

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

        return bleBean;
    }

    /**
     * Passes when filtering is off; otherwise the name must begin with five digits above 10000,
     * for example "12345A", or contain "ultimatron" or "bms".
     */
    public static boolean passFilter(BleBean bleBean) {
        if (!filterActive) return true;
        boolean number = false;
        try {
            // Names shorter than five characters or not numeric throw here, are caught, and are
            // judged by the keyword check alone.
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
