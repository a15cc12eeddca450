/*
 * BaseQuickAdapter that puts each string, unchanged, into the text view of its own adapter_privacy
 * row.
 */
package com.ixreno.lib_base.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

/**
 * ShowPrivacyDialog's rows: one paragraph of the privacy text per row.
 */
public class AdapterPrivacy extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and rows appear in the list's order.
     */
    public AdapterPrivacy(List<String> data) {
        super(R.layout.adapter_privacy, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.id_adapter_privacy_te, item);
    }
}
