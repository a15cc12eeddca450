/*
 * Bundles one BLE write request: the target device, the payload as a hex string, a notify code,
 * and the service and characteristic UUID strings. The values come either from a BatteryConnection
 * or from direct arguments. getWriteBytes turns the hex string into bytes on each call.
 */
package app.ble.bean;

import app.ble.battery.BatteryConnection;
import app.util.HexUtil;

import com.clj.fastble.data.BleDevice;

public class BleWriteTask {

    public BleDevice device;
    public String writeData;
    public int notifyCode;
    public String serviceUuid, characteristicUuid;


    /**
     * Takes the connection's UuidSet name as the service UUID and its type as the characteristic
     * UUID; the set's address is not used.
     */
    public BleWriteTask(BatteryConnection batteryConnection, String writeData, int notifyCode) {
        this.device = batteryConnection.getBleDevice();
        this.writeData = writeData;
        this.notifyCode = notifyCode;
        this.serviceUuid = batteryConnection.getUuidSet().getName();
        this.characteristicUuid = batteryConnection.getUuidSet().getType();
    }

    public BleWriteTask(BleDevice device, String writeData, int notifyCode, String serviceUuid, String characteristicUuid) {
        this.device = device;
        this.writeData = writeData;
        this.notifyCode = notifyCode;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    public BleDevice getDevice() {
        return device;
    }

    public int getNotifyCode() {
        return notifyCode;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public String getCharacteristicUuid() {
        return characteristicUuid;
    }

    public String getWriteData() {
        return writeData;
    }

    /**
     * Converts on every call with no cached result, so a later change to the public writeData
     * field shows up in the next call.
     */
    public byte[] getWriteBytes() {
        byte[] payload = HexUtil.hexToBytes(writeData);
        return payload;
    }

    @Override
    public String toString() {
        // Only the payload and notify code are printed; the device and UUIDs are left out.
        return "WriteBean{" +
                "writeData='" + writeData + '\'' +
                ", notifyCode=" + notifyCode +
                '}';
    }
}
