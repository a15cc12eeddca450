/*
 * Keeps one BLE battery link. The constructor picks the service and characteristic UUIDs, builds
 * the startup read commands, loads the stored voltage bounds and opens notifications. openNotify
 * joins notification chunks into frames that start with 0xDD and end with 0x77, and passes each
 * full frame as hex to handleResponse. handleResponse routes a frame by its prefix or by the code
 * of the current write, parses it into beans and posts them on the event bus. reportDetail saves
 * detail and alarms into ObjectBox boxes at most once per 30 seconds. When notifications open, the
 * Handler posts a burst of four delayed basic-info reads.
 */
package app.ble.battery;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.text.TextUtils;

import app.ble.bean.BleWriteTask;
import app.ble.bean.UuidSet;
import com.clj.fastble.callback.BleNotifyCallback;
import app.resources.AppInitializer;
import c.e.app.event.DataEventMessage;
import app.log.BmobLogger;
import app.util.DataFormatUtils;
import app.util.EventBusUtil;
import app.util.HexUtil;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.BaoCuoBean;
import com.ixreno.lib_base.bean.BatteryBaoHuBean;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.BleBean;
import com.ixreno.lib_base.bean.ProtectListBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BatteryConnection {
    /**
     * Latest parsed DD03 frame. It stays null until the first one arrives, and reportDetail does
     * nothing while it is null.
     */
    public BatteryDetailBean batteryDetail;
    /**
     * Box that reportDetail saves into. It stays null when the single-argument constructor is
     * used, and reportDetail checks for that.
     */
    public Box<BatteryDetailBean> detailCallback;
    public Box<BaoCuoBean> alarmCallback;
    public BleDevice bleDevice;
    public BluetoothGatt gatt;
    public UuidSet uuidSet;
    /**
     * Set to true only by onNotifySuccess; getCommands returns null until then.
     */
    public boolean opened = false;
    /**
     * The three startup reads handed out by getCommands, with codes 0x9102, 0x9101 and 0x9103,
     * matching the event codes posted for DD04, DD03 and DDAA replies.
     */
    public List<BleWriteTask> sendCommands;
    public List<BleWriteTask> pollCommands;
    /**
     * Loaded from KvStore under the MAC plus "maxV" or "minV" key, and 0 when nothing is stored.
     */
    public float maxVoltage = 0;
    public float minVoltage = 0;
    public ProtectionBean protectionState;
    public Handler handler;
    public long lastReportTime = 0;

    public BleBean bleBean;
    /**
     * Taken once at construction from FastBleManager.connecting. It is set to true later only by a
     * matching 0x9112 reply.
     */
    public boolean pollEnabled = !FastBleManager.connecting;
    /**
     * 不同信号对应的图片资源id
     */
    public int[] rssiImages = new int[]{ImageRes.img_rssi_0, ImageRes.img_rssi_1, ImageRes.img_rssi_2, ImageRes.img_rssi_3, ImageRes.img_rssi_4};
    /**
     * Each run queues the basic-info read with code 0x9101 through BleHelper.enqueueWriteFirst, so
     * its reply lands in the DD03 branch of handleResponse.
     */
    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            BleHelper.enqueueWriteFirst(new BleWriteTask(bleDevice, "DDA50300FFFD77", 0x9101, uuidSet.getName(), uuidSet.getType()));
        }
    };
    public BatteryBaoHuBean protectionBean;
    public BatteryVoltageBean batteryVoltage;
    /**
     * Expected size of the frame being assembled, taken from its length byte. It is 0 when no
     * frame is in progress.
     */
    public int frameLength = 0;
    /**
     * Bytes gathered so far for the current frame, or null between frames.
     */
    public byte[] receiveBuffer;
    public final int frameHeader = 0xdd;
    public final int frameFooter = 0x77;
    public int maxRetries = 3;

    /**
     * Wraps an already parsed detail only; every other field keeps its default value.
     */
    public BatteryConnection(BatteryDetailBean batteryDetailBean) {
        this.batteryDetail = batteryDetailBean;
    }

    /**
     * uuidSet gets the ff00/ff01/ff02 defaults first, so initUuids can replace them only when
     * discovery runs. In mock mode the constructor returns before the handler, bleBean, commands
     * and notifications are set up.
     */
    public BatteryConnection(BleDevice bleDevice, BluetoothGatt gatt, Box<BatteryDetailBean> callback, Box<BaoCuoBean> alarmCallback) {
        this.detailCallback = callback;
        this.alarmCallback = alarmCallback;
        this.bleDevice = bleDevice;
        this.gatt = gatt;
        uuidSet = new UuidSet("0000ff00-0000-1000-8000-00805f9b34fb", "0000ff01-0000-1000-8000-00805f9b34fb", "0000ff02-0000-1000-8000-00805f9b34fb");
        initUuids();
        if (FastBleManager.useMockData) {
            return;
        }
        handler = new Handler();
        batteryDetail = null;
        batteryVoltage = null;
        protectionBean = null;
        protectionState = null;
        // openNotify and the voltage-key methods read bleBean, so later steps need a non-null
        // device here.
        if (bleDevice != null) {
            bleBean = new BleBean(bleDevice.getName(), bleDevice.getMac(), bleDevice.getRssi());
        }
        sendCommands = new ArrayList<>();
        sendCommands.add(new BleWriteTask(bleDevice, "DDA50400FFFC77", 0x9102, uuidSet.getName(), uuidSet.getType()));
        sendCommands.add(new BleWriteTask(bleDevice, "DDA50300FFFD77", 0x9101, uuidSet.getName(), uuidSet.getType()));
        sendCommands.add(new BleWriteTask(bleDevice, "DDA5AA00FF5677", 0x9103, uuidSet.getName(), uuidSet.getType()));
        pollCommands = new ArrayList<>();
        pollCommands.add(new BleWriteTask(bleDevice, "DDA50300FFFD77", 0x9101, uuidSet.getName(), uuidSet.getType()));

        // Reads the keys built from bleBean's MAC, so this must come after bleBean is assigned.
        maxVoltage = KvStore.getFloat(getMaxVoltageKey(), 0);
        minVoltage = KvStore.getFloat(getMinVoltageKey(), 0);
        // Called last so that every field is set before any notification callback can arrive.
        openNotify();
    }

    /**
     * Subscribes through BleHelper.connectDevice using the service UUID and uuidSet.getAddress(),
     * and delivers raw chunks to the callback below.
     */
    public final void openNotify() {
        LogUtil.debug("notify-->start open--> " + bleBean.getName());
        BleHelper.connectDevice(bleDevice, uuidSet.getName(), uuidSet.getAddress(), new BleNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] bytes) {               // 返回的数据
                LogUtil.debug("write-->notify-->" + bleBean.getName() + "  " + HexUtil.bytesToHex(bytes));
                try {
                    // 分包拼接：以0xDD开头、0x77结尾且长度为数据长度+7时为完整一帧
                    if (bytes[0] == (byte) frameHeader && (receiveBuffer == null || receiveBuffer.length >= frameLength)) {
                        // bytes[3] is the payload length (read unsigned); a full frame adds 7
                        // bytes of header, status, length, checksum and footer around it.
                        frameLength = (bytes[3] & 0xFF) + 7;
                        receiveBuffer = bytes;
                    } else {
                        // A continuation chunk that arrives with nothing buffered is dropped.
                        if (receiveBuffer != null) {
                            int originalLength = receiveBuffer.length;
                            receiveBuffer = Arrays.copyOf(receiveBuffer, originalLength + bytes.length);
                            System.arraycopy(bytes, 0, receiveBuffer, originalLength, bytes.length);
                        }
                    }

                    // If the buffer is still null here, the exception is caught below and the
                    // chunk is discarded. A buffer that grows past frameLength never completes;
                    // the next 0xDD chunk replaces it.
                    if (receiveBuffer[0] == (byte) frameHeader && receiveBuffer[receiveBuffer.length - 1] == frameFooter && receiveBuffer.length == frameLength) {
                        BmobLogger.logLine("notify-->end");
                        String str = HexUtil.bytesToHex(receiveBuffer);
                        BmobLogger.logLine("notify-->end-->" + bleBean.getName() + "  " + HexUtil.bytesToHex(receiveBuffer));
                        BmobLogger.logLine("notify-->" + bleBean.getName() + "  " + bleBean.getMac() + "  " + str);
                        handleResponse(str);
                        // The buffer is cleared before BleHelper.delayWrite, which is called only
                        // after a complete frame has been handled.
                        receiveBuffer = null;
                        frameLength = 0;
                        BleHelper.delayWrite();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNotifySuccess() {
                LogUtil.debug("notify-->start open--> success");
                // Setting this lets getCommands start returning the startup reads.
                opened = true;
                LogUtil.debug("FastManager-->addWrite-->Connect-->addWriteToBefore");
                BmobLogger.logLine("notify-->open-->success-->" + bleBean.getName() + "  " + bleBean.getMac());

                startPolling();
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                LogUtil.debug("notify-->start open--> Failure");
                BmobLogger.logLine("notify-->open-->err-->" + bleBean.getName() + "  " + bleBean.getMac());
                // The device is dropped from BleHelper, then the overridable onDisconnected hook
                // runs; it is empty in this class.
                BleHelper.removeDevice(bleDevice);
                onDisconnected();
            }
        });
    }

    public void onDisconnected() {
    }

    /**
     * Posts four reads at 500, 1500, 2500 and 3500 ms. Each call adds another four posts, and
     * nothing is posted while pollEnabled is false.
     */
    public final void startPolling() {
        if (pollEnabled) {
            handler.postDelayed(pollTask, 500);
            handler.postDelayed(pollTask, 1500);
            handler.postDelayed(pollTask, 2500);
            handler.postDelayed(pollTask, 3500);
        }
    }

    /**
     * isReportDue runs before the box check and updates the timestamp, so a due slot is used up
     * even when detailCallback is null.
     */
    public final void reportDetail() {
        if (batteryDetail == null) {
            return;
        }
        if (isReportDue()) {
            if (detailCallback != null) {
                detailCallback.put(batteryDetail);
                reportAlarms();
            }
        }
    }

    /**
     * Saves each BaoCuoBean from the latest protectList whose isErr is true; nothing is saved
     * while protectList is null.
     */
    public final void reportAlarms() {
        if (protectList != null) {
            for (BaoCuoBean bean : protectList.getList()) {
                if (bean.isErr()) {
                    alarmCallback.put(bean);
                }
            }
        }
    }

    /**
     * what is the code of the write in progress. A value of -1 means no write is pending, and the
     * frame is ignored unless mock data is on. Prefixes are compared in upper case.
     */
    public void handleResponse(String hex) {
        int what = BleHelper.getCurrentWriteCode();
        if (!FastBleManager.useMockData) {
            if (what == -1) {
                return;
            }
        }
        BmobLogger.logLine("moreLib-->sendMsg-1->" + hex);
        try {
            if (hex.toUpperCase().startsWith("DD03")) {
                // calcCapacity runs on the fresh bean before the MAC and name are set on it.
                batteryDetail = BatteryDetailBean.getBatteryDetailBean(hex);
                calcCapacity();
                batteryDetail.setMac(getMac());
                batteryDetail.setName(getName());
                BmobLogger.logLine("moreLib-->my-bms->BatteryDetailBean-->" + hex);
                // Cell voltages are merged only if a DD04 frame came earlier; sendCommands lists
                // the 0x9102 read first.
                if (batteryVoltage != null) {
                    batteryDetail.setMaxAndMinVoltage(batteryVoltage.getList());
                    batteryDetail.setTotalVoltage3(batteryVoltage.getTotalVoltage());
                }
                EventBusUtil.postMessage(new DataEventMessage<>(0x9101, batteryDetail));
                // A basic-info read sent with its own code (FmCalibration's 0x107) also reaches its sender.
                if (what != 0x9101) EventBusUtil.postMessage(new DataEventMessage<>(what, hex));
                try {
                    // This has its own try block, so a bad protection field still lets
                    // reportDetail run.
                    parseProtectionState(batteryDetail.getProtectionOfState());
                    protectList = ProtectListBean.get(bleBean.getName(), bleBean.getMac(), batteryDetail.getProtectionOfState());
                    EventBusUtil.postMessage(new DataEventMessage<>(0x91032, protectList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                reportDetail();
            } else if (hex.toUpperCase().startsWith("DD04")) {
                batteryVoltage = BatteryVoltageBean.getBatteryVoltageBean(hex);
                EventBusUtil.postMessage(new DataEventMessage<>(0x9102, batteryVoltage));
            } else if (hex.toUpperCase().startsWith("DDAA")) {
                protectionBean = BatteryBaoHuBean.getBLEBH(hex);
                EventBusUtil.postMessage(new DataEventMessage<>(0x9103, protectionBean));
            } else {
                // Frames with another prefix are judged by the pending code. 0x9112 and 0x9113
                // succeed only on an exact reply. A failed 0x9112 removes this link from
                // FastBleManager. Any other code gets the raw hex posted under it.
                if (what == 0x9112) {
                    if (hex.toUpperCase().equals("DD060000000077")) {
                        pollEnabled = true;
                        startPolling();
                        EventBusUtil.postMessage(new DataEventMessage<>(0x9112, true));
                    } else {
                        FastBleManager.removeConnectBle(bleBean);
                        EventBusUtil.postMessage(new DataEventMessage<>(0x9112, false));
                    }
                    return;
                }
                if (what == 0x9113) {
                    if (hex.toUpperCase().equals("DD070000000077")) {
                        EventBusUtil.postMessage(new DataEventMessage<>(0x9113, true));
                    } else {
                        EventBusUtil.postMessage(new DataEventMessage<>(0x9113, false));
                    }
                    return;
                }
                EventBusUtil.postMessage(new DataEventMessage<>(what, hex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state string is reversed so that index 0 is its last character. Example: "000000000101"
     * reverses to "101000000000", which sets items 0 and 2. Only indices 0 to 10 are read, and the
     * finished bean is posted as 0x214.
     */
    public final void parseProtectionState(String protectionOfState) {
        protectionState = new ProtectionBean();
        String state = DataFormatUtils.padLeftZeros(protectionOfState, 12);
        String s1 = new StringBuilder(state).reverse().toString();
        protectionState.addItem(readProtectBit(s1, 0), ResourceIds.str_baohu_0, ResourceIds.str_baohu_0_short);
        protectionState.addItem(readProtectBit(s1, 1), ResourceIds.str_baohu_1, ResourceIds.str_baohu_1_short);
        protectionState.addItem(readProtectBit(s1, 2), ResourceIds.str_baohu_2, ResourceIds.str_baohu_2_short);
        protectionState.addItem(readProtectBit(s1, 3), ResourceIds.str_baohu_3, ResourceIds.str_baohu_3_short);
        protectionState.addItem(readProtectBit(s1, 4), ResourceIds.str_baohu_4, ResourceIds.str_baohu_4_short);
        protectionState.addItem(readProtectBit(s1, 5), ResourceIds.str_baohu_5, ResourceIds.str_baohu_5_short);
        protectionState.addItem(readProtectBit(s1, 6), ResourceIds.str_baohu_6, ResourceIds.str_baohu_6_short);
        protectionState.addItem(readProtectBit(s1, 7), ResourceIds.str_baohu_7, ResourceIds.str_baohu_7_short);
        protectionState.addItem(readProtectBit(s1, 8), ResourceIds.str_baohu_8, ResourceIds.str_baohu_8_short);
        protectionState.addItem(readProtectBit(s1, 9), ResourceIds.str_baohu_9, ResourceIds.str_baohu_9_short);
        protectionState.addItem(readProtectBit(s1, 10), ResourceIds.str_baohu_10, ResourceIds.str_baohu_10_short);
        EventBusUtil.postMessage(new DataEventMessage<>(0x214, protectionState));
    }

    /**
     * 从已发现的服务中取第一个 ff00 或 ffe0 服务及其特征值
     */
    public final void discoverUuids() {
        // Walks the services in order and keeps the first whose UUID contains ff00 or ffe0, then
        // stops. If none matches, uuidSet is left unchanged.
        List<BluetoothGattService> services2;
        String temp1;
        String temp2;
        BluetoothGatt mBluetoothGatt = gatt;
        services2 = mBluetoothGatt.getServices();
        for (BluetoothGattService service : services2) {
            UuidSet uuidSet;
            if (service.getUuid().toString().toLowerCase().contains("ff00".toLowerCase())) {
                String temp3 = service.getUuid().toString();
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                temp1 = "";
                temp2 = "";
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    UUID uuid = characteristic.getUuid();
                    String uuidStr = uuid.toString();
                    // For ff00, the ff02 characteristic goes into the third UuidSet argument and
                    // ff01 into the second. A missing characteristic leaves "".
                    if (uuidStr.toLowerCase().contains("ff02".toLowerCase())) {
                        temp1 = characteristic.getUuid().toString();
                    } else if (characteristic.getUuid().toString().contains("ff01".toLowerCase())) {
                        temp2 = characteristic.getUuid().toString();
                    }
                }
                uuidSet = new UuidSet(temp3, temp2, temp1);
            } else {
                if (!service.getUuid().toString().toLowerCase().contains("ffe0".toLowerCase())) {
                    continue;
                }
                String temp3 = service.getUuid().toString();
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                temp1 = "";
                temp2 = "";
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    // For ffe0, the single ffe1 characteristic fills both the second and third
                    // arguments.
                    if (characteristic.getUuid().toString().toLowerCase().contains("ffe1")) {
                        temp2 = temp1 = characteristic.getUuid().toString();
                    }
                }
                uuidSet = new UuidSet(temp3, temp2, temp1);
            }
            this.uuidSet = uuidSet;
            break;
        }
    }

    /**
     * The value is taken only in mock mode; otherwise bleBean comes from the constructor.
     */
    public void setBleBean(BleBean bleBean2) {
        if (FastBleManager.useMockData) {
            bleBean = bleBean2;
        }
    }

    /**
     * Without a gatt, or on any channel other than "ACES", the constructor's default UUIDs stay in
     * place.
     */
    public final void initUuids() {
        if (gatt == null) {
            return;
        }
        if ("ACES".equals(AppInitializer.getChannel())) {
            discoverUuids();
        }
    }

    /**
     * Runs only on the "WCS" channel. The rated capacity is parsed from the device name via
     * substr(name, 5, 3), and residual = percent * rated / 100 uses integer division. Example:
     * rated 120 at 57% gives 6840/100 = 68, so the .4 is lost before formatting to one decimal.
     */
    public final void calcCapacity() {
        if (!TextUtils.isEmpty(AppInitializer.getChannel())) {
            if ("WCS".equals(AppInitializer.getChannel())) {
                if (batteryDetail != null && bleBean != null) {
                    try {
                        int ratedCapacity = ParseUtils.parseInt(DataFormatUtils.substr(bleBean.getName(), 5, 3));
                        int residualCapacity = ParseUtils.parseInt(batteryDetail.getResidualCapacityPercentage()) * ratedCapacity / 100;
                        String residualText = NumberUtil.formatDecimal(residualCapacity, 1);
                        batteryDetail.setStandarCapacity(ratedCapacity + "");
                        batteryDetail.setResidualCapacity(residualText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Returns 1 only when the character at bitIndex is exactly "1"; any other character gives 0.
     */
    public final int readProtectBit(String protectionState, int bitIndex) {
        String bit = DataFormatUtils.substr(protectionState, bitIndex, 1);
        if ("1".equals(bit)) {
            return 1;
        }
        return 0;
    }

    /**
     * Strictly more than 30000 ms must pass. Because lastReportTime starts at 0, the first call
     * returns true.
     */
    public final boolean isReportDue() {
        if (System.currentTimeMillis() - lastReportTime > 30 * 1000) {
            lastReportTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Rebuilt from every DD03 frame, and null before the first one arrives.
     */
    public ProtectListBean protectList;

    /**
     * KvStore key for the stored maximum voltage, built from the MAC.
     */
    public final String getMaxVoltageKey() {
        return bleBean.getMac() + "maxV";
    }

    public final String getMinVoltageKey() {
        return bleBean.getMac() + "minV";
    }


    public BatteryBaoHuBean getBaoHuBean() {
        return protectionBean;
    }

    public BleBean getBleBean() {
        return bleBean;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public BatteryDetailBean getBatteryDetail() {
        return batteryDetail;
    }

    public String getMac() {
        return bleBean.getMac();
    }


    public String getName() {
        String name = bleBean.getName();
        if (TextUtils.isEmpty(name)) {
            // bleDevice.getName() is the fallback when the stored name is empty.
            name = bleDevice.getName();
        }
        return name;
    }

    public ProtectionBean getProtectionState() {
        return protectionState;
    }

    /**
     * Returns a drawable id; getRssiImgIndex must be between 0 and 4.
     */
    public int getRssiLevel() {
        return rssiImages[bleBean.getRssiImgIndex()];
    }

    public UuidSet getUuidSet() {
        return uuidSet;
    }

    public BatteryVoltageBean getVoltage() {
        return batteryVoltage;
    }

    /**
     * Returns null until notifications are open and polling is enabled, and the three startup
     * reads after that.
     */
    public List<BleWriteTask> getCommands() {
        if (!opened || !pollEnabled) {
            return null;
        }
        return sendCommands;
    }
}
