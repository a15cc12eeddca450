package com.lib.ble.view.adapter;

import app.ble.battery.BatteryConnection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

/** One connected battery, by name, in a group row of the grouping screen. */
public class AdapterDeviceItem extends BaseQuickAdapter<BatteryConnection, BaseViewHolder> {

    public AdapterDeviceItem(List<BatteryConnection> data) {
        super(R.layout.adapter_device_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatteryConnection item) {
        // Shows only the name. Rows keep the order of the group's list.
        helper.setText(R.id.id_adapter_device_item_name, item.getName());
    }
}
