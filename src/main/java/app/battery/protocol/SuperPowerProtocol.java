package app.battery.protocol;

import app.util.Checksum;
import app.util.EventBusUtil;
import app.util.HexUtil;
import c.e.app.event.DataEventMessage;

import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 超力源. Modbus frames closed by a CRC16 (low byte first), as SuperPowerParameterItem builds its
 * "0110" register writes. Notifications are joined until the CRC matches; the frame is then posted
 * as (code of the pending write, hex). The tree shows no polling request or detail layout for this
 * device, so nothing is polled and no detail or cells are decoded.
 */
public class SuperPowerProtocol implements BleLink {
    public byte[] buffer;

    @Override
    public String getType() {
        return "SuperPower";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        return new ArrayList<>();
    }

    @Override
    public boolean handleNotify(int notifyType, byte[] value) {
        if (buffer == null) {
            // The first packet starts the buffer, and later packets are appended to it.
            buffer = value;
        } else {
            int len = buffer.length;
            buffer = Arrays.copyOf(buffer, len + value.length);
            System.arraycopy(value, 0, buffer, len, value.length);
        }
        String hex = HexUtil.bytesToHex(buffer);
        // Tries each start offset one byte (two hex digits) at a time, as long as at least 4 bytes
        // remain: 2 data bytes and the 2-byte CRC.
        for (int i = 0; hex.length() - i >= 8; i += 2) {
            String frame = hex.substring(i);
            // A match means the tail from i ends in the CRC of what comes before it. Bytes ahead
            // of i are dropped.
            if (Checksum.withChecksum(frame.substring(0, frame.length() - 4)).equalsIgnoreCase(frame)) {
                // Cleared so the next notification starts a new frame.
                buffer = null;
                EventBusUtil.postMessage(new DataEventMessage<>(notifyType, frame));
                return true;
            }
        }
        // No match yet, so the bytes stay buffered for the next notification.
        return false;
    }
}
