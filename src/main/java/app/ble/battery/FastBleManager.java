/*
 * Tracks battery connections and drives search, connect and polling on top of BleHelper.
 * connectBle opens a link through BleHelper.connectMac. Its callback adds a BatteryConnection to
 * connections on success and drops entries whose MAC is no longer connected on disconnect. Each
 * time, it calls flushWrites, which fills BleHelper's write queue with every connection's
 * commands. Most reads go through getActiveConnection, which is currentConnection or else the
 * first connection, and init must run first because it creates connections and the BleHelper
 * lists.
 */
package app.ble.battery;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import app.log.BmobLogger;
import app.util.EventBusUtil;
import app.util.LogUtil;

import c.e.app.event.DataEventMessage;
import app.ble.bean.BleWriteTask;
import app.tire.pressure.BleStatusReporter;

import com.ixreno.lib_base.bean.BaoCuoBean;
import com.ixreno.lib_base.bean.BatteryBaoHuBean;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.BleBean;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lib.ble.bean.ConnectMoreDetailBean;
import com.lib.ble.bean.ConnectState;
import com.lib.ble.bean.ShowConnectBleWriteBean;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class FastBleManager {

    /**
     * lastState is the mode chosen through updateConnectState; connect start, reset and
     * removeDisconnected restore it through setConnectState.
     */
    public static ConnectState connectState = ConnectState.STATE_SERIES, lastState = ConnectState.STATE_SERIES; //是否串联
    /**
     * Emptied by setConnectState and swapped for a new list by setConnectStateAndLists.
     */
    public static List<BatteryConnection> pendingConnections = new ArrayList<>();
    public static List<BatteryConnection> disconnectedConnections = new ArrayList<>();
    /**
     * ObjectBox boxes set by setCallbacks and passed to each new BatteryConnection in
     * addConnection; a connection made before setCallbacks gets null boxes.
     */
    public static Box<BatteryDetailBean> batteryDetailCallback;
    public static Box<BaoCuoBean> checkCallback;

    /**
     * True from a search start until a stop or until endSearchTask runs 40000 ms later.
     */
    public static boolean searching;
    /**
     * Demo mode: the connections are mock objects fed fixed frames, with no device behind them.
     */
    public static boolean useMockData;

    /**
     * While a search runs, a call stops it, and stopSearchTask starts a new scan with the device
     * lists cleared 1000 ms later. While idle, a call starts a scan and schedules endSearchTask to
     * clear the flag after 40000 ms. From API 29, calls during that 1000 ms gap are ignored
     * because stopSearchTask is still pending.
     */
    public static void toggleSearch(boolean filterActive) {
        LogUtil.debug("FastBleManager-->search");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (handler.hasCallbacks(stopSearchTask)) return;
        }
        if (searching) {
            // Cancels the 40000 ms timer so it cannot clear the flag of the scan restarted 1000 ms
            // later.
            handler.removeCallbacks(endSearchTask);
            setSearching(false);
            LogUtil.debug("FastBleManager-->stopSearch");
            stopScan();
            handler.postDelayed(stopSearchTask, 1000);
        } else {
            BleHelper.startScan(filterActive);
            setSearching(true);
            handler.postDelayed(endSearchTask, 1000 * 40);
        }
    }
    public static Runnable endSearchTask = new Runnable() {
        @Override
        public void run() {
            setSearching(false);
        }
    };
    /**
     * Runs toggleSearch with searching already false, so it takes the start branch and scans again
     * with filterActive true.
     */
    public static Runnable stopSearchTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.debug("FastBleManager-->stopSearch-->4");
            toggleSearch(true);
        }
    };

    public static void setCallbacks(Box<BatteryDetailBean> detailCallback, Box<BaoCuoBean> checkCallback) {
        FastBleManager.batteryDetailCallback = detailCallback;
        FastBleManager.checkCallback = checkCallback;
    }
    /**
     * No-argument Handler bound to the looper of the thread that loads this class; all search
     * timers run there.
     */
    public static Handler handler = new Handler();

    /**
     * Switching mode empties both side lists.
     */
    public static void setConnectState(ConnectState connectState) {
        FastBleManager.connectState = connectState;
        pendingConnections.clear();
        disconnectedConnections.clear();
    }

    /**
     * Stores the given lists by reference; later changes to them show up here.
     */
    public static void setConnectStateAndLists(ConnectState currentState, List<BatteryConnection> pending, List<BatteryConnection> disconnected) {
        FastBleManager.connectState = currentState;
        pendingConnections = pending;
        disconnectedConnections = disconnected;
    }

    /**
     * Records the mode as lastState so later connects and resets return to it.
     */
    public static void updateConnectState(ConnectState connectState) {
        lastState = connectState;
        setConnectState(connectState);
    }

    public static void stopScan() {
        BleHelper.stopScan();
    }

    /**
     * An index outside connections throws, which is caught and printed, leaving currentConnection
     * unchanged.
     */
    public static void connectByIndex(int index) {
        try {
            setCurrentConnection(connections.get(index));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts event 37137, then reloads the stored pressures for a connection or clears them when
     * set to null.
     */
    public static void setCurrentConnection(BatteryConnection conn) {
        FastBleManager.currentConnection = conn;
        EventBusUtil.postMessage(new DataEventMessage<>(37137));
        if (conn == null) {
            BleStatusReporter.clearPressures();
        } else {
            BleStatusReporter.loadAllPressures();
        }
    }

    public static boolean setSearching(boolean searching) {
        return FastBleManager.searching = searching;
    }

    public static boolean connecting;

    public static ConnectState getLastState() {
        return lastState;
    }

    public static void onConnected(BleDevice bleDevice, BluetoothGatt gatt) {
        addConnection(bleDevice, gatt);
    }

    public static void onDisconnected(boolean isActiveDisConnected, BleDevice bleDevice) {
        removeDisconnected(isActiveDisConnected, bleDevice);
    }

    /**
     * Created in init; addConnection, flushWrites and removeDisconnected iterate it without a null
     * check.
     */
    public static List<BatteryConnection> connections;
    /**
     * Chosen connection; when null, getActiveConnection falls back to the first entry of
     * connections.
     */
    public static BatteryConnection currentConnection;

    public static List getConnections() {
        return connections;
    }

    public static BatteryConnection getCurrentConnection() {
        return currentConnection;
    }

    /**
     * A MAC already present is ignored, so repeated success callbacks add no duplicates. An
     * unnamed device is disconnected instead of kept.
     */
    public static void addConnection(BleDevice bleDevice, BluetoothGatt gatt) {
        for (BatteryConnection connection : connections) {
            if (connection.getBleBean() != null) {
                if (bleDevice.getMac().equals(connection.getBleBean().getMac())) {
                    return;
                }
            }
        }
        BmobLogger.logLine("FastBleManager-连接成功->" + bleDevice.getName() + " " + bleDevice.getMac());
        if (TextUtils.isEmpty(bleDevice.getName())) {
            BleHelper.removeDevice(bleDevice);
        } else {
            connections.add(new BatteryConnection(bleDevice, gatt, batteryDetailCallback, checkCallback));
        }
    }

    public static boolean writeRunning;

    /**
     * Builds one task per entry for the active connection's device, using that connection's UUID
     * set name and type, and puts them ahead of queued work in list order. Nothing happens without
     * an active connection.
     */
    public static void addShowWrites(List<ShowConnectBleWriteBean> writeBeanList) {
        LogUtil.debug("FastManager-->addWrite-->addShowConnectBleWrite");
        if (FastBleManager.getActiveConnection() == null) return;
        List<BleWriteTask> tasks = new ArrayList<BleWriteTask>();

        for (ShowConnectBleWriteBean write : writeBeanList) {
            BleWriteTask writeTask = new BleWriteTask(FastBleManager.getActiveConnection().getBleDevice(), write.getWrite(), write.getCode(), FastBleManager.getActiveConnection().getUuidSet().getName(), FastBleManager.getActiveConnection().getUuidSet().getType());
            tasks.add(writeTask);
        }
        BleHelper.enqueueWritesFirst(tasks);
    }

    /**
     * Varargs form of addShowWrites with the same ordering.
     */
    public static void addShowWrite(ShowConnectBleWriteBean... writes) {
        LogUtil.debug("FastManager-->addWrite-->addShowConnectBleWrite");
        if (FastBleManager.getActiveConnection() == null) return;
        List<BleWriteTask> tasks = new ArrayList<BleWriteTask>();

        for (ShowConnectBleWriteBean write : writes) {
            BleWriteTask writeTask = new BleWriteTask(FastBleManager.getActiveConnection().getBleDevice(), write.getWrite(), write.getCode(), FastBleManager.getActiveConnection().getUuidSet().getName(), FastBleManager.getActiveConnection().getUuidSet().getType());
            tasks.add(writeTask);
        }
        BleHelper.enqueueWritesFirst(tasks);
    }

    /**
     * Refills the write queue with one round of polling commands from every connection.
     */
    public static void flushWrites() {
        LogUtil.debug("FastBleManager-->addWrite-->1");
        // Mock connections have no device to poll, and would be purged as disconnected.
        if (useMockData || FastBleManager.connections == null || FastBleManager.connections.size() == 0) return;

        LogUtil.debug("FastBleManager-->addWrite-->2");
        // While older tasks wait, no new round is added; the empty enqueueWrite only prompts the
        // queue.
        if (BleHelper.getQueueSize() > 0) {
            BleHelper.enqueueWrite();
            return;
        }
        List<BleWriteTask> tasks = new ArrayList<BleWriteTask>();
        // If any connection's MAC reports disconnected, disconnect handling runs and the method
        // returns at once, since removeDisconnected edits the list being iterated; nothing from
        // this round is queued.
        for (BatteryConnection connection : FastBleManager.connections) {
            if (!BleHelper.isDeviceConnected(connection.getBleBean().getMac())) {
                FastBleManager.onDisconnected(true, connection.getBleDevice());
                return;
            }
            if (connection.getCommands() != null) {
                tasks.addAll(connection.getCommands());
            }
        }
        LogUtil.debug("FastBleManager-->addWrite-->3");
        if (tasks.size() > 0) BleHelper.enqueueWrites(tasks);
    }

    public static void connectBle(BleBean bleBean) {
        // Skips empty MACs and devices that are already connected.
        if (TextUtils.isEmpty(bleBean.getMac())) return;
        if (BleHelper.isDeviceConnected(bleBean.getMac())) return;
        BleHelper.connectMac(bleBean.getMac(), new com.clj.fastble.callback.BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                BmobLogger.logLine("moreLib-->开始连接-->连接失败-->" + bleBean.getName() + "  " + bleBean.getMac() + "  " + exception.toString());
                // Event 37126 reports the failure; writes stay disabled, as connectMac left them.
                EventBusUtil.postMessage(new DataEventMessage<>(37126));
                BleHelper.setWriteEnabled(false);
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, final BluetoothGatt gatt, int status) {
                BmobLogger.logLine("moreLib-->开始连接-->连接成功-->" + bleBean.getName() + "  " + bleBean.getMac());
                // The connection is added before writes are enabled and flushWrites runs, so its
                // commands are part of the first round.
                FastBleManager.onConnected(bleDevice, gatt);
                EventBusUtil.postMessage(new DataEventMessage<>(37125));
                EventBusUtil.postMessage(new DataEventMessage<>(594001));
                BleHelper.setWriteEnabled(true);
                flushWrites();

                // Requests an MTU of 512 after the first writes are queued; the outcome is only
                // logged.
                com.clj.fastble.BleManager.getInstance().setMtu(bleDevice, 512, new com.clj.fastble.callback.BleMtuChangedCallback() {

                    @Override
                    public void onMtuChanged(int mtu) {
                        BmobLogger.logLine("--->设置MTU成功-->" + mtu);
                    }

                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        BmobLogger.logLine("--->设置MTU失败-->" + exception.toString());
                    }
                });
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.debug("removeConnectBle--isActiveDisConnected-->" + isActiveDisConnected);
                BmobLogger.logLine("moreLib-->开始连接-->连接断开-->" + isActiveDisConnected + "   " + bleBean.getName() + "  " + bleBean.getMac());
                // Stale entries are removed and the write queue cleared first; flushWrites then
                // queues a fresh round for the links that remain.
                FastBleManager.onDisconnected(isActiveDisConnected, bleDevice);
                EventBusUtil.postMessage(new DataEventMessage<>(37125));
                flushWrites();
                // When no connection remains, the queue is cleared again and event 37127 is
                // posted.
                if (FastBleManager.getConnections().size() == 0) {
                    BleHelper.cleanWrite();
                    EventBusUtil.postMessage(new DataEventMessage<>(37127));

                }
                // Event 37128 marks the loss of the chosen connection; with no chosen connection,
                // the GATT handle is closed here and any exception is caught.
                if (FastBleManager.getCurrentConnection() != null) {
                    if (bleDevice.getMac().equals(FastBleManager.getCurrentConnection().getBleBean().getMac())) {
                        EventBusUtil.postMessage(new DataEventMessage<>(37128));
                    }
                } else {
                    if (gatt != null) {
                        try {
                            gatt.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onStartConnect() {
                BmobLogger.logLine("moreLib-->开始连接-->"  + bleBean.getName() + "  " + bleBean.getMac());
                // Restores the remembered mode and empties the side lists before a new link comes
                // up.
                FastBleManager.setConnectState(FastBleManager.getLastState());
            }
        });
    }

    /**
     * Clears currentConnection if its MAC matches, then disconnects the first connection with the
     * same MAC and notifies it. The entry stays in connections; removeDisconnected drops it once
     * its MAC no longer reports connected.
     */
    public static void removeConnectBle(BleBean bleBean) {
        if (FastBleManager.currentConnection != null) {
            if (FastBleManager.currentConnection.getMac().equals(bleBean.getMac())) {
                FastBleManager.currentConnection = null;
            }
        }
        for (BatteryConnection conn : FastBleManager.connections) {
            if (bleBean.getMac().equals(conn.getBleBean().getMac())) {
                BleHelper.removeDevice(conn.getBleDevice());
                conn.onDisconnected();
                break;
            }
        }
    }

    /**
     * Disconnects at the library level first, then notifies each connection, skipping null
     * entries.
     */
    public static void disconnectAll() {
        BleHelper.stopConnect();
        for (BatteryConnection connection : connections) {
            if (connection != null) connection.onDisconnected();
        }
    }

    public static ConnectState getConnectState() {
        return connectState;
    }

    /**
     * Creates the list on first use if init has not run.
     */
    public static List<BatteryConnection> getConnectionList() {
        if (connections == null) {
            connections = new ArrayList<>();
        }
        return connections;
    }

    public static List<BatteryConnection> getPendingConnections() {
        return pendingConnections;
    }

    public static List<BatteryConnection> getDisconnectedConnections() {
        return disconnectedConnections;
    }

    /**
     * Returns null only when nothing was chosen and connections is missing or empty.
     */
    public static BatteryConnection getActiveConnection() {
        BatteryConnection connection = currentConnection;
        if (connection == null) {
            if (FastBleManager.connections != null && FastBleManager.connections.size() > 0) {
                connection = FastBleManager.connections.get(0);
            }
        }
        return connection;
    }

    /**
     * Each of these three getters returns null when there is no active connection.
     */
    public static BatteryBaoHuBean getBatteryBaoHu() {
        return getActiveConnection() != null ? getActiveConnection().getBaoHuBean() : null;
    }

    public static BatteryDetailBean getBatteryDetail() {
        return getActiveConnection() != null ? getActiveConnection().getBatteryDetail() : null;
    }

    public static BatteryVoltageBean getBatteryVoltage() {
        return getActiveConnection() != null ? getActiveConnection().getVoltage() : null;
    }


    /**
     * Null when connections is missing or empty; otherwise the detail comes from
     * ConnectMoreDetailBean.
     */
    public static ConnectMoreDetailBean getConnectMoreDetail() {
        if (FastBleManager.connections == null) return null;
        if (FastBleManager.connections.size() == 0) return null;
        return ConnectMoreDetailBean.getConnectMoreDetail();
    }

    /**
     * BleHelper is set up first, then connections is created anew, discarding any earlier list.
     */
    public static void init(Application app) {
        BleHelper.init(app);
        FastBleManager.connections = new ArrayList<>();
    }

    public static boolean isConnected(String mac) {
        return BleHelper.isDeviceConnected(mac);
    }

    /**
     * Drops the chosen connection, restores the remembered mode, then disconnects every device and
     * destroys the BleManager.
     */
    public static void reset() {
        FastBleManager.currentConnection = null;
        setConnectState(FastBleManager.lastState);
        BleHelper.stopAll();
    }

    /**
     * Checks every connection, not only the device from the callback, so any link the library
     * reports as gone is dropped. Removal happens in a second pass because removing during the
     * first loop would break its iteration.
     */
    public static void removeDisconnected(boolean isActiveDisConnected, BleDevice bleDevice) {
        LogUtil.debug("removeConnectBle");
        List<BatteryConnection> removeList = new ArrayList<>();
        for (BatteryConnection conn : FastBleManager.connections) {
            if (!BleHelper.isDeviceConnected(conn.getBleBean().getMac())) {
                removeList.add(conn);
            }
        }

        for (BatteryConnection conn : removeList) {
            LogUtil.debug("removeConnectBle-->" + conn.getBleBean().getName());
            if (removeList.contains(conn)) {
                FastBleManager.connections.remove(conn);
            }
        }
        // Afterwards the whole write queue is cleared, including tasks for devices still
        // connected; the disconnect callback refills it with flushWrites.
        setConnectState(FastBleManager.lastState);
        BleHelper.cleanWrite();
    }

}
