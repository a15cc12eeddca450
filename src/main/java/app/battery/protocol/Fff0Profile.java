package app.battery.protocol;

import app.util.EventBusUtil;
import app.util.HexUtil;
import c.e.app.event.DataEventMessage;

import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Link for the fff0 layout (write fff6, notify fff4). The tree holds no request or frame layout for
 * this device, so it polls nothing and posts each notification as (code of the pending write, hex).
 */
public class Fff0Profile implements BleLink {

    @Override
    public String getType() {
        return "Fff0";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        // A new, empty list on each call, so nothing is ever polled.
        return new ArrayList<>();
    }

    @Override
    public boolean handleNotify(int notifyType, byte[] value) {
        // Each notification is posted by itself. Nothing is buffered or joined across packets.
        EventBusUtil.postMessage(new DataEventMessage<>(notifyType, HexUtil.bytesToHex(value)));
        return true;
    }
}
