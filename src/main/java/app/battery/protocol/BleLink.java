/*
 * Protocol adapter BleManager asks for a type tag, write requests and reply handling.
 */
package app.battery.protocol;

import com.ixreno.lib_base.bean.WriteBean;

import java.util.List;

public interface BleLink {

    String getType();

    List<WriteBean> getWriteBeans();

    boolean handleNotify(int notifyType, byte[] value);
}
