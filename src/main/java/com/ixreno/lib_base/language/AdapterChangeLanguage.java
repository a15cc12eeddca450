/*
 * Binds LanguageBean items to the rows of a language picker list. It colors the row whose state
 * matches the app's current language string and toggles a divider line by position.
 */
package com.ixreno.lib_base.language;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resource.ids.AppResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

public class AdapterChangeLanguage extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    public Context context;
    public int selectedTextColor = R.color.color_text_blue;
    public int normalTextColor = R.color.color_text_333;

    public AdapterChangeLanguage(Context context, @Nullable List<LanguageBean> data) {
        super(R.layout.adapter_change_language, data);
        this.context = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, LanguageBean item) {
        holder.setText(R.id.id_adapter_change_language_te, item.getName());

        String language = context.getString(AppResourceIds.language);
        // The normal color is set on every bind, before the match check, because row holders are
        // reused; without it a row that was highlighted earlier would stay blue.
        holder.setTextColor(R.id.id_adapter_change_language_te, ContextCompat.getColor(context, normalTextColor));
        if (item.getState().equals(language)) {
            //设置选中语言颜色为蓝色
            holder.setTextColor(R.id.id_adapter_change_language_te, ContextCompat.getColor(context, selectedTextColor));
        }

        // Shows the divider on every row except the last one in the list.
        holder.setGone(R.id.id_adapter_change_language_line, true);
        // The divider is hidden first on every row, and only the row at the last adapter position
        // sets it visible again.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            holder.setGone(R.id.id_adapter_change_language_line, false);
        }
    }
}
