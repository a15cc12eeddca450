package com.aldevik.lib.adv.set.setting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.ids.AdvancedLayoutRes;
import app.resource.ids.AdvancedViewIdRes;
import app.resource.ids.DrawableRes;
import app.resource.ids.SetRightImageRes;

import com.ixreno.lib_base.bean.KeyValueBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterSetRight extends BaseQuickAdapter<KeyValueBean, BaseViewHolder> {

    public AdapterSetRight(@Nullable List<KeyValueBean> data) {
        super(AdvancedLayoutRes.adapter_set_right, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KeyValueBean bean) {
        helper.setText(AdvancedViewIdRes.id_adapter_set_right_name, bean.getKey());
        // Only the exact string "1" shows the on image. Null, "0" or any other value shows the off
        // image.
        if ("1".equals(bean.getValue())) {
            helper.setImageResource(AdvancedViewIdRes.id_adapter_set_right_state,
                    SetRightImageRes.img_ble_kg_on);
        } else {
            helper.setImageResource(AdvancedViewIdRes.id_adapter_set_right_state,
                    SetRightImageRes.img_ble_kg_off);
        }
        // Rows alternate backgrounds by layout position: even positions get draw_item_1 and odd
        // positions get draw_item_2.
        int item = helper.getLayoutPosition() % 2;
        if (item == 0) {
            helper.setBackgroundRes(AdvancedViewIdRes.id_adapter_set_right_group,
                    DrawableRes.draw_item_1);
        } else {
            helper.setBackgroundRes(AdvancedViewIdRes.id_adapter_set_right_group,
                    DrawableRes.draw_item_2);
        }
        // Registers the state image as a child click target, so taps on it reach the adapter's
        // child click listener rather than the row click.
        helper.addOnClickListener(AdvancedViewIdRes.id_adapter_set_right_state);
        helper.addOnClickListener(AdvancedViewIdRes.id_adapter_set_right_state);
    }
}
