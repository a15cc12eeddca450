/*
 * Binds each AdvancedBean to one row of the adapter_advanced_setting layout. The key goes in one
 * text view, and the other shows either the parameter followed by the value or the bean's combined
 * result-and-value text. Rows alternate between two background drawables by position. The context
 * and the advanced flag are stored in public fields.
 */
package com.aldevik.lib.adv.set.setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevik.lib.adv.set.R;

import com.ixreno.lib_base.bean.AdvancedBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterAdvancedSetting extends BaseQuickAdapter<AdvancedBean,BaseViewHolder> {

    public Context context;
    public boolean advanced;

    public AdapterAdvancedSetting(Context context, @Nullable List<AdvancedBean> data,
            boolean advanced) {
        super(R.layout.adapter_advanced_setting, data);
        this.context = context;
        this.advanced = advanced;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AdvancedBean bean) {
        helper.setText(R.id.id_adapter_advanced_setting_key,bean.getKey());
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to
        // getResultAndValue.
        if(!TextUtils.isEmpty(bean.getParament())){
            helper.setText(R.id.id_adapter_advanced_setting_value,bean.getParament()
                    +bean.getValue());
        }else{
            helper.setText(R.id.id_adapter_advanced_setting_value,
                    bean.getResultAndValue());
        }
        // Even layout positions get draw_item_1 and odd ones draw_item_2, so position 3 gives 3 %
        // 2 = 1 and draw_item_2.
        int item=helper.getLayoutPosition()%2;
        if(item==0){
            helper.setBackgroundRes(R.id.id_adapter_advanced_setting_group,
                    R.drawable.draw_item_1);
        }else{
            helper.setBackgroundRes(R.id.id_adapter_advanced_setting_group,
                    R.drawable.draw_item_2);
        }
    }
}
