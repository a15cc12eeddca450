/*
 * Holds three strings. BleWriteTask reads name as a service UUID and type as a characteristic
 * UUID.
 */
package app.ble.bean;

public class UuidSet {
    public String name, address, type;

    public UuidSet(String name, String address, String type) {
        this.name = name;
        this.address = address;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
