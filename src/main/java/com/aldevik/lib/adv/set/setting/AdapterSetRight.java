/*
 * Shows each KeyValueBean as a switch-style row, with the key as its name and an on or off icon
 * chosen from the value. Rows alternate between two backgrounds by layout position. Taps on the
 * icon are registered so the host can handle toggling through the adapter's child-click callback.
 */
package com.aldevik.lib.adv.set.setting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevik.lib.adv.set.R;

import com.ixreno.lib_base.bean.KeyValueBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterSetRight extends BaseQuickAdapter<KeyValueBean, BaseViewHolder> {

    public AdapterSetRight(@Nullable List<KeyValueBean> data) {
        super(R.layout.adapter_set_right, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KeyValueBean bean) {
        helper.setText(R.id.id_adapter_set_right_name, bean.getKey());
        // Only the exact string "1" shows the on icon, and a null, "0" or "true" value shows off.
        // Calling equals on the literal avoids a NullPointerException for a null value.
        if ("1".equals(bean.getValue())) {
            helper.setImageResource(R.id.id_adapter_set_right_state,
                    R.mipmap.img_ble_kg_on);
        } else {
            helper.setImageResource(R.id.id_adapter_set_right_state,
                    R.mipmap.img_ble_kg_off);
        }
        int item = helper.getLayoutPosition() % 2;
        if (item == 0) {
            helper.setBackgroundRes(R.id.id_adapter_set_right_group,
                    R.drawable.draw_item_1);
        } else {
            helper.setBackgroundRes(R.id.id_adapter_set_right_group,
                    R.drawable.draw_item_2);
        }
        // BaseQuickAdapter sends taps on this icon to its OnItemChildClickListener, not to the
        // row's item-click listener.
        helper.addOnClickListener(R.id.id_adapter_set_right_state);
        helper.addOnClickListener(R.id.id_adapter_set_right_state);
    }
}
