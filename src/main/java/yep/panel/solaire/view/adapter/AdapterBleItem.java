/*
 * Renders BleBean entries as rows showing name, distance, MAC, a signal icon and a connection
 * state; the state label, its background and the row's switch all follow item.isConnect().
 */
package yep.panel.solaire.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixreno.lib_base.bean.BleBean;
import com.ixreno.lib_base.view.widget.SwitchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

public class AdapterBleItem extends BaseQuickAdapter<BleBean,BaseViewHolder> {

    /**
     * Five icons indexed by getRssiImgIndex(); an index outside 0..4 makes the lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    public int [] rssiImages = new int[]{R.mipmap.img_rssi_0,R.mipmap.img_rssi_1,R.mipmap.img_rssi_2,R.mipmap.img_rssi_3,R.mipmap.img_rssi_4};

    public AdapterBleItem(@Nullable List<BleBean> data) {
        super(R.layout.adapter_ble_item,data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, BleBean item) {

        helper.setText(R.id.id_adapter_ble_name,item.getName());
        // Built as the localized distance label, a colon, then the item's raw distance value.
        helper.setText(R.id.id_adapter_ble_distance,mContext.getString(R.string.str_distance)+":"+item.getDistance());
        helper.setText(R.id.id_adapter_ble_mac,item.getMac());
        helper.setImageResource(R.id.id_adapter_ble_rssi,rssiImages[item.getRssiImgIndex()]);
        if(item.isConnect()){
            helper.setBackgroundRes(R.id.id_adapter_ble_state,R.mipmap.img_ble_state_on);
            helper.setText(R.id.id_adapter_ble_state,R.string.str_connected);
        }else{
            helper.setBackgroundRes(R.id.id_adapter_ble_state,R.mipmap.img_ble_state_off);
            helper.setText(R.id.id_adapter_ble_state,R.string.str_connectable);
        }

        SwitchView sw = helper.getView(R.id.id_adapter_ble_switch);
        // The switch is set on every bind, so a recycled row never keeps the previous item's
        // checked state.
        sw.setChecked(item.isConnect());



    }
}
