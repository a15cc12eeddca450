/*
 * BaseQuickAdapter that fills each adapter_check_dialog row with the key of one KeyValueBean; the
 * bean's value is not shown in the row.
 */
package com.ixreno.lib_base.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreno.lib_base.bean.KeyValueBean;

import java.util.List;

import yep.panel.solaire.R;

/**
 * CheckDialog's rows: one line per option, showing its key.
 */
public class AdapterCheckDialog extends BaseQuickAdapter<KeyValueBean, BaseViewHolder> {

    public AdapterCheckDialog(Context context, List<KeyValueBean> data) {
        super(R.layout.adapter_check_dialog, data);
        // mContext is the context field of the BaseQuickAdapter base class; it is set here so it
        // holds the caller's context from construction on.
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KeyValueBean item) {
        helper.setText(R.id.id_adapter_check_dialog_te, item.getKey());
    }
}
