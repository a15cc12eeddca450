/*
 * Picks the battery protocol parser for a connected GATT device and finds the service, write and
 * notify characteristics it should use, returning them in a UUIDBean. findGattUuids walks the
 * discovered services in list order and, for each one, tries a fixed sequence of blocks gated by
 * the public static flags. findUuidsBySuffix instead lets the last two characters of a
 * caller-supplied string choose the block. Both methods first reload the three custom UUID strings
 * from KvStore; the first block that matches passes a new parser instance to
 * BleManager.bindBleLink, fills the bean and returns it. Matching is done by substring on UUID
 * strings, and null comes back when no service matches.
 */
package app.battery.protocol;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import app.log.BmobLogger;

import app.util.KvStore;

import com.ixreno.lib_base.bean.UUIDBean;

import java.util.List;
import java.util.UUID;

/**
 * All state and methods are static, so every flag and setting is process-wide: a value changed by
 * one caller is seen by every later lookup.
 */
public class GattUuidResolver {
    /**
     * These three strings are overwritten by loadUuidConfig at the start of each lookup, with ""
     * when a KvStore key is unset. Every custom branch is skipped unless all three are non-empty,
     * and each one is compared as a lowercase substring.
     */
    public static String customServiceUuid;
    public static String customNotifyUuid;
    public static String customWriteUuid;
    public static boolean connectionReady;
    /**
     * Retry and timing settings are kept as public mutable statics, so they are shared by every
     * reader in the process rather than set per connection.
     */
    public static int retryCount = 5;
    public static int scanRetryCount = 12;
    public static long retryDelayMs = 300;
    public static boolean delayedWriteMode = false;
    public static int timeoutMs = 300;
    /**
     * This is the only block flag that starts true. With the defaults, findGattUuids therefore
     * tries only the ff00 block and the custom-UUID block, and returns null for a device that
     * offers neither.
     */
    public static boolean serviceFilterEnabled = true;
    /**
     * Off by default. When it is on together with serviceFilterEnabled, the earlier block has
     * already returned for any ff00 service, so this block only sees services that block passed
     * over.
     */
    public static boolean legacyFilterEnabled = false;
    /**
     * Each flag from here down gates one block of findGattUuids. Several can be on at once, and
     * then the block tested first for a service wins. For example, with ffe0Enabled and
     * ffe0PrimaryEnabled both on, an ffe0 service always binds through the ffe0Enabled block and
     * the primary block's reset check never runs.
     */
    public static boolean ffe0PairEnabled = false;
    public static boolean fff0Enabled = false;
    public static boolean fff0FallbackEnabled = false;
    public static boolean nordicServiceEnabled = false;
    public static boolean ffe4Enabled = false;
    public static boolean ff00Enabled = false;
    public static boolean ffe0Enabled = false;
    public static boolean altFff0Enabled = false;
    public static boolean fff0ExtraEnabled = false;
    public static boolean nordicAltEnabled = false;
    public static boolean ffe0PrimaryEnabled = false;
    public static boolean ffe0SecondaryEnabled = false;
    /**
     * Only read inside the legacyFilterEnabled block, where it chooses HnyxParser over
     * NewJbdProtocol for an ff00 service with exactly four characteristics.
     */
    public static boolean fourCharaEnabled = false;
    public static boolean fffaEnabled = false;
    public static boolean ffe0TertiaryEnabled = false;
    public static boolean ffe0QuaternaryEnabled = false;
    /**
     * Full 128-bit forms built from the standard Bluetooth base UUID. The lookups in this class do
     * not compare against these; they test substrings of each UUID's string form.
     */
    public static UUID serviceUuidFffa = UUID.fromString("0000fffa-0000-1000-8000-00805f9b34fb");
    public static UUID serviceUuidFf00 = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");

    /**
     * Returns a bean holding the chosen service and characteristic strings, or null when no
     * service matches an enabled block. The services are the outer loop, so the first service in
     * gatt.getServices() that satisfies any enabled block wins, even if a later service would
     * satisfy a block tested earlier. Each return also leaves a parser bound through BleManager as
     * a side effect.
     */
    public static UUIDBean findGattUuids(BluetoothGatt gatt) {
        // The custom UUIDs are reloaded on every call, so a change saved to KvStore takes effect
        // at the next service lookup without any other call.
        loadUuidConfig();
        // A single bean is shared by all loop iterations. Almost every block returns right after
        // writing to it; the exception is the custom branch of ff00Enabled, which can fall
        // through.
        UUIDBean uuidBean = new UUIDBean();
        List<BluetoothGattService> services = gatt.getServices();
        // An empty service list skips the loop entirely and returns null. This happens, for
        // example, when discovery has not yet filled the list.
        for (BluetoothGattService svc : services){
            if (serviceFilterEnabled){
                // The test is a substring test on the lowercase 36-character string. For example,
                // "0000ff00-0000-1000-8000-00805f9b34fb" contains "ff00", and so does any longer
                // custom UUID that has those four characters anywhere.
                if (svc.getUuid().toString().toLowerCase().contains("ff00")){
                    // The parser is bound before the characteristics are looked at, so a matching
                    // service binds JbdProtocol and returns a bean even when neither ff01 nor ff02
                    // is present.
                    BleLink protocol = new JbdProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        // UUID.toString produces lowercase hex, so the notify test on the next
                        // branch matches the same way as this one even without toLowerCase. If
                        // several characteristics match, the last one in list order overwrites the
                        // earlier ones.
                        if (chara.getUuid().toString().toLowerCase().contains("ff02")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("ff01")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (!TextUtils.isEmpty(customServiceUuid)
                    && !TextUtils.isEmpty(customNotifyUuid)
                    && !TextUtils.isEmpty(customWriteUuid)){
                    // Reached only for a service that does not contain "ff00" and only when all
                    // three custom strings are set. Both sides are lowercased, so a stored value
                    // of "FFE0" still matches "0000ffe0-...". A non-matching service moves on to
                    // the later blocks.
                    if (svc.getUuid().toString().toLowerCase().contains(customServiceUuid.toLowerCase())){
                        BleLink protocol = new JbdProtocol();
                        BleManager.bindBleLink(protocol);
                        uuidBean.setServiceUUID(svc.getUuid().toString());
                        List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                        for (BluetoothGattCharacteristic chara : charas){
                            // The custom write string is tested first. If one characteristic
                            // contains both the write and the notify strings, it is recorded only
                            // as the write characteristic.
                            if (chara.getUuid().toString().toLowerCase().contains(customWriteUuid.toLowerCase())){
                                uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            } else if (chara.getUuid().toString().contains(customNotifyUuid.toLowerCase())){
                                uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                            }
                        }
                        return uuidBean;
                    }
                }
            }
            // The ff00 test here matches the same services as serviceFilterEnabled. The two blocks
            // differ only in which parser they bind and in the four-characteristic split.
            if (legacyFilterEnabled){
                if (svc.getUuid().toString().toLowerCase().contains("ff00")){
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    // The parser choice depends on the characteristic count alone. An ff00 service
                    // with four characteristics gets HnyxParser only if fourCharaEnabled is also
                    // on; any other count, or the flag off, falls to NewJbdProtocol below. Both
                    // paths map ff02 to write and ff01 to notify.
                    if (fourCharaEnabled && charas.size() == 4){
                        BleLink protocol = new HnyxParser();
                        BleManager.bindBleLink(protocol);
                        uuidBean.setServiceUUID(svc.getUuid().toString());
                        for (BluetoothGattCharacteristic chara : charas){
                            if (chara.getUuid().toString().toLowerCase().contains("ff02")){
                                uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            } else if (chara.getUuid().toString().contains("ff01")){
                                uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                            }
                        }
                    } else {
                        BleLink protocol = new NewJbdProtocol();
                        BleManager.bindBleLink(protocol);
                        uuidBean.setServiceUUID(svc.getUuid().toString());
                        for (BluetoothGattCharacteristic chara : charas){
                            if (chara.getUuid().toString().toLowerCase().contains("ff02")){
                                uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            } else if (chara.getUuid().toString().contains("ff01")){
                                uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                            }
                        }
                    }
                    return uuidBean;
                } else if (!TextUtils.isEmpty(customServiceUuid)
                    && !TextUtils.isEmpty(customNotifyUuid)
                    && !TextUtils.isEmpty(customWriteUuid)){
                    // The condition and service test match the custom branch of the
                    // serviceFilterEnabled block. When that flag is on, a matching service has
                    // already returned there, so this branch only binds when serviceFilterEnabled
                    // is off.
                    if (svc.getUuid().toString().toLowerCase().contains(customServiceUuid.toLowerCase())){
                        BleLink protocol = new JbdProtocol();
                        BleManager.bindBleLink(protocol);
                        uuidBean.setServiceUUID(svc.getUuid().toString());
                        List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                        for (BluetoothGattCharacteristic chara : charas){
                            if (chara.getUuid().toString().toLowerCase().contains(customWriteUuid.toLowerCase())){
                                uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            } else if (chara.getUuid().toString().contains(customNotifyUuid.toLowerCase())){
                                uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                            }
                        }
                        return uuidBean;
                    }
                }
            }
            // With ffe4Enabled off and ffe0PairEnabled on but the service not holding exactly two
            // characteristics, this block skips the service and leaves it to the later blocks.
            if (ffe0PairEnabled || ffe4Enabled){
                if (svc.getUuid().toString().toLowerCase().contains("ffe0")
                    && (ffe4Enabled || svc.getCharacteristics().size() == 2)){
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    BleLink protocol;
                    // Each entry into this branch binds exactly one parser. With ffe0PairEnabled
                    // on and two characteristics, AxProtocolParser is bound. Entry without two
                    // characteristics requires ffe4Enabled, which selects TbParser. So with both
                    // flags on, a two-characteristic ffe0 service gets AxProtocolParser, and a
                    // three-characteristic one gets TbParser.
                    if (ffe0PairEnabled && charas.size() == 2){
                        protocol = new AxProtocolParser();
                        BleManager.bindBleLink(protocol);
                    } else if (ffe4Enabled){
                        protocol = new TbParser();
                        BleManager.bindBleLink(protocol);
                    }
                    // A single characteristic serves as both write and notify. With both flags on,
                    // an ffe1 and an ffe4 characteristic are both accepted, and whichever comes
                    // later in the list is the one kept.
                    for (BluetoothGattCharacteristic chara : charas){
                        if ((ffe0PairEnabled && chara.getUuid().toString().toLowerCase().contains("ffe1"))
                            || (ffe4Enabled && chara.getUuid().toString().toLowerCase().contains("ffe4"))){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            }
            // Tested before fff0FallbackEnabled and fff0ExtraEnabled/altFff0Enabled, so when it is
            // on, every fff0 service binds Fff0Profile with fff6 as write and fff4 as notify, and
            // those later fff0 blocks are never reached.
            if (fff0Enabled){
                if (svc.getUuid().toString().toLowerCase().contains("fff0")){
                    BleLink protocol = new Fff0Profile();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("fff6")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("fff4")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            }
            // This block covers both fff0 and ffe0 services with FffeProfile. The ffe0 branch is
            // reached only when the service string does not also contain "fff0".
            if (fff0FallbackEnabled){
                if (svc.getUuid().toString().toLowerCase().contains("fff0")){
                    BleLink protocol = new FffeProfile();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        // The roles are the reverse of fff0Enabled's mapping: here fff1 is notify
                        // and fff2 is write, and fff6/fff4 are ignored.
                        if (chara.getUuid().toString().toLowerCase().contains("fff1")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("fff2")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }else if (svc.getUuid().toString().toLowerCase().contains("ffe0")){
                    BleLink protocol = new FffeProfile();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ffe1")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            }
            // Binds BatteryDataParser with a single ffe1 characteristic used for both directions.
            // An ffe0 service that reaches this block stops here, so ffe0PrimaryEnabled,
            // ffe0SecondaryEnabled and ffe0TertiaryEnabled below never see it.
            if (ffe0Enabled){
                if (svc.getUuid().toString().toLowerCase().contains("ffe0")){
                    BleLink protocol = new BatteryDataParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ffe1")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            }
            // The service checks run in the order ff00, ffe0, ff12, ff7d, 00001000, then the
            // custom UUIDs. Every branch binds SuperPowerProtocol, and only the characteristic
            // names differ.
            if (ff00Enabled){
                if (svc.getUuid().toString().toLowerCase().contains("ff00")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ff02")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("ff01")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("ffe0")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ffe1")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    // Logs the chosen strings through the bean's toString before returning. No
                    // other branch of this block writes this log line.
                    BmobLogger.logLine("UUIDBean11===>" + uuidBean.toString());
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("ff12")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ff02")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("ff01")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("ff7d")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        // For the ff7d service, the characteristic roles are picked by the
                        // fragments "8841" for write and "1e4d" for notify, not by a short 16-bit
                        // form.
                        if (chara.getUuid().toString().toLowerCase().contains("8841")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("1e4d")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("00001000")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("00001001")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("00001002")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (!TextUtils.isEmpty(customServiceUuid)
                    && !TextUtils.isEmpty(customNotifyUuid)
                    && !TextUtils.isEmpty(customWriteUuid)){
                    // Reached only when the service contains none of the fixed fragments above and
                    // all three custom strings are set. Unlike the custom branches in the earlier
                    // blocks, this one binds SuperPowerProtocol.
                    if (svc.getUuid().toString().toLowerCase().contains(customServiceUuid.toLowerCase())){
                        BleLink protocol = new SuperPowerProtocol();
                        BleManager.bindBleLink(protocol);
                        uuidBean.setServiceUUID(svc.getUuid().toString());
                        List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                        for (BluetoothGattCharacteristic chara : charas){
                            if (chara.getUuid().toString().toLowerCase().contains(customWriteUuid.toLowerCase())){
                                uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            } else if (chara.getUuid().toString().contains(customNotifyUuid.toLowerCase())){
                                uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                            }
                        }
                        // If isEmpty reports the bean empty, the loop falls through to the later
                        // blocks and to later services. The parser stays bound and the service
                        // UUID stays set on the shared bean, and a later match overwrites them.
                        if (!uuidBean.isEmpty()) return uuidBean;
                    }
                }
            }
            // Tested before nordicAltEnabled for the same 6e400001 service, so when both flags are
            // on, JhProtocol is the one bound.
            if (nordicServiceEnabled){
                if (svc.getUuid().toString().toLowerCase().contains("6e400001")){
                    BleLink protocol = new JhProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("6e400002")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("6e400003")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("6e400004")){
                            // Only this block fills the change-name characteristic. The 6e400004
                            // fragment is checked after the write and notify fragments, and a
                            // characteristic matching an earlier fragment is not considered for
                            // it.
                            uuidBean.setChangeNameWriteCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            }
            // Either flag enables the same DlProtocol block. Because fff0Enabled and
            // fff0FallbackEnabled are tested earlier for fff0, this block binds only when both of
            // those are off.
            if (fff0ExtraEnabled || altFff0Enabled){
                if (svc.getUuid().toString().toLowerCase().contains("fff0")){
                    BleLink protocol = new DlProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("fff2")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("fff1")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            }
            // For a 6e400001 service, this block runs only when nordicServiceEnabled is off. For
            // an ff00 service, it runs only when every earlier ff00 block is off. In the ff00
            // case, a single ff01 characteristic serves as both write and notify.
            if (nordicAltEnabled){
                if (svc.getUuid().toString().toLowerCase().contains("6e400001")){
                    BleLink protocol = new TbParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("6e400002")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("6e400003")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("ff00")){
                    BleLink protocol = new TbParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ff01")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            }
            // Same service and characteristic mapping as ffe0Enabled. It differs in asking
            // BleManager to reset the connection when a role stays unfilled.
            if (ffe0PrimaryEnabled){
                if (svc.getUuid().toString().toLowerCase().contains("ffe0")){
                    BleLink protocol = new BatteryDataParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara2 : charas){
                        if (chara2.getUuid().toString().toLowerCase().contains("ffe1")){
                            uuidBean.setWriteCharaUUID(chara2.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara2.getUuid().toString());
                        }
                    }
                    // The service UUID was set just above, so in practice this fires when no ffe1
                    // characteristic was found. The bean is returned whether or not
                    // resetConnection ran.
                    if (TextUtils.isEmpty(uuidBean.getServiceUUID())
                        || TextUtils.isEmpty(uuidBean.getNotifyCharaUUID())
                        || TextUtils.isEmpty(uuidBean.getWriteCharaUUID())){
                        BleManager.resetConnection();
                    }
                    BmobLogger.logLine("UUIDBean11===>" + uuidBean.toString());
                    return uuidBean;
                }
            }
            // Reached for an ffe0 service only when ffe0Enabled, ffe0PrimaryEnabled and every
            // earlier ffe0 block are off. It then binds Ffe0SecondaryProfile with the same ffe1
            // mapping and the same reset check.
            if (ffe0SecondaryEnabled){
                if (svc.getUuid().toString().toLowerCase().contains("ffe0")){
                    BleLink protocol = new Ffe0SecondaryProfile();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara2 : charas){
                        if (chara2.getUuid().toString().toLowerCase().contains("ffe1")){
                            uuidBean.setWriteCharaUUID(chara2.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara2.getUuid().toString());
                        }
                    }
                    if (TextUtils.isEmpty(uuidBean.getServiceUUID())
                        || TextUtils.isEmpty(uuidBean.getNotifyCharaUUID())
                        || TextUtils.isEmpty(uuidBean.getWriteCharaUUID())){
                        BleManager.resetConnection();
                    }
                    BmobLogger.logLine("UUIDBean11===>" + uuidBean.toString());
                    return uuidBean;
                }
            }
            // The fffa service uses separate characteristics: fffb for write and fffc for notify.
            // A missing one triggers the same reset as the ffe0 blocks.
            if (fffaEnabled){
                if (svc.getUuid().toString().toLowerCase().contains("fffa")){
                    BleLink protocol = new ZlParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("fffb")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("fffc")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    if (TextUtils.isEmpty(uuidBean.getServiceUUID())
                        || TextUtils.isEmpty(uuidBean.getNotifyCharaUUID())
                        || TextUtils.isEmpty(uuidBean.getWriteCharaUUID())){
                        BleManager.resetConnection();
                    }
                    BmobLogger.logLine("UUIDBean11===>" + uuidBean.toString());
                    return uuidBean;
                }
            }
            // This is the last block. An ffe0 service reaches it only when every earlier block
            // that tests ffe0 is off. It has the same reset check as the others but writes no log
            // line.
            if (ffe0TertiaryEnabled){
                if (svc.getUuid().toString().toLowerCase().contains("ffe0")){
                    BleLink protocol = new MyProtocolParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara2 : charas){
                        if (chara2.getUuid().toString().toLowerCase().contains("ffe1")){
                            uuidBean.setWriteCharaUUID(chara2.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara2.getUuid().toString());
                        }
                    }
                    if (TextUtils.isEmpty(uuidBean.getServiceUUID())
                        || TextUtils.isEmpty(uuidBean.getNotifyCharaUUID())
                        || TextUtils.isEmpty(uuidBean.getWriteCharaUUID())){
                        BleManager.resetConnection();
                    }
                    return uuidBean;
                }
            }
        }
        // Null means no service satisfied any enabled block. Callers must handle it, because no
        // parser has been bound for this call.
        return null;
    }

    /**
     * suffix must be non-null because trim() is called on it. Its trimmed last two characters
     * choose the parser family: "01", "02", "03" or "04", and any other ending uses the ff00
     * default. For example, " A1B203 " trims to "A1B203" and takes the "03" branch. The flags are
     * not consulted here.
     */
    public static UUIDBean findUuidsBySuffix(String suffix, BluetoothGatt gatt) {
        loadUuidConfig();
        UUIDBean uuidBean = new UUIDBean();
        List<BluetoothGattService> services = gatt.getServices();
        // The suffix test is repeated for each service, so each branch's log line is written once
        // per service examined, not once per call.
        for (BluetoothGattService svc : services){
            // The last two characters of the suffix select the protocol.
            if (suffix.trim().endsWith("01")){
                BmobLogger.logLine("GOLD -- 智锂 --> " + suffix);
                // "fff0" is tested before "400001". For a device that offers both, the fff0
                // service is used with the same ZlParser.
                if (svc.getUuid().toString().toLowerCase().contains("fff0")){
                    BleLink protocol = new ZlParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("fff2")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("fff1")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("400001")){
                    BleLink protocol = new ZlParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("400002")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("400003")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            } else if (suffix.trim().endsWith("02")){
                BmobLogger.logLine("GOLD -- 达锂 --> " + suffix);
                if (svc.getUuid().toString().toLowerCase().contains("fff0")){
                    BleLink protocol = new DlProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("fff2")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("fff1")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            } else if (suffix.trim().endsWith("03")){
                BmobLogger.logLine("GOLD -- 百维 -0-> " + suffix + " -- " + svc.getUuid().toString() + " -ffe0- " + svc.getUuid().toString().toLowerCase().contains("ffe0"));
                if (svc.getUuid().toString().toLowerCase().contains("ffe0")){
                    // Uses the same BatteryDataParser binding and single-characteristic mapping as
                    // ffe0Enabled in findGattUuids.
                    BleLink protocol = new BatteryDataParser();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara2 : charas){
                        BmobLogger.logLine("GOLD -- 百维 -1-> " + chara2.getUuid().toString() + " -ffe1- " + chara2.getUuid().toString().toLowerCase().contains("ffe1"));
                        if (chara2.getUuid().toString().toLowerCase().contains("ffe1")){
                            uuidBean.setWriteCharaUUID(chara2.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara2.getUuid().toString());
                        }
                    }
                    BmobLogger.logLine("GOLD -- 百维 --> uuidBean --> " + uuidBean.toString());
                    return uuidBean;
                }
            } else if (suffix.trim().endsWith("04")){
                BmobLogger.logLine("GOLD -- 超力源 --> " + suffix);
                if (svc.getUuid().toString().toLowerCase().contains("ffe0")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ffe1")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("ff00")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ff02")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("ff01")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("ff7d")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("8841")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("1e4d")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("ff12")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ff02")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("ff01")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                } else if (svc.getUuid().toString().toLowerCase().contains("00001000")){
                    BleLink protocol = new SuperPowerProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("1001")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("1002")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            } else {
                // Any other ending lands here. For example, "AB05" or an empty string binds
                // NewJbdProtocol to the first ff00 service, with ff02 as write and ff01 as notify.
                BmobLogger.logLine("GOLD -- 加百达 --> " + suffix);
                if (svc.getUuid().toString().toLowerCase().contains("ff00")){
                    BleLink protocol = new NewJbdProtocol();
                    BleManager.bindBleLink(protocol);
                    uuidBean.setServiceUUID(svc.getUuid().toString());
                    List<BluetoothGattCharacteristic> charas = svc.getCharacteristics();
                    for (BluetoothGattCharacteristic chara : charas){
                        if (chara.getUuid().toString().toLowerCase().contains("ff02")){
                            uuidBean.setWriteCharaUUID(chara.getUuid().toString());
                        } else if (chara.getUuid().toString().contains("ff01")){
                            uuidBean.setNotifyCharaUUID(chara.getUuid().toString());
                        }
                    }
                    return uuidBean;
                }
            }
        }
        // Null when no service fits the chosen branch. The suffix branch is fixed for the whole
        // call, so no other family is tried as a fallback.
        return null;
    }

    /**
     * Called at the start of both lookups. Each key defaults to "", so a key that was never saved
     * leaves the custom branches skipped, because TextUtils.isEmpty treats "" as empty.
     */
    public static void loadUuidConfig() {
        customServiceUuid = KvStore.getString("UUID_SERVICE", "");
        customNotifyUuid = KvStore.getString("UUID_NOTIFY", "");
        customWriteUuid = KvStore.getString("UUID_WRITE", "");
    }
}
