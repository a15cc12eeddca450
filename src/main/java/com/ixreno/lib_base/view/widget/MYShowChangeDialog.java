/*
 * Centred dialog that lists KeyValueBean pairs, each row showing the key and the value1 field,
 * above cancel and confirm buttons. The caller creates it, assigns the public items and listener
 * fields, then calls show. onCreate builds the list from items on first display. Either button
 * reports to the listener, if one is set, before dismissing.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import yep.panel.solaire.R;
import app.util.LayoutUtil;

import com.ixreno.lib_base.bean.KeyValueBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MYShowChangeDialog extends AlertDialog {

    public Context context;
    public List<KeyValueBean> items;
    public RecyclerView recyclerView;
    public ChangeAdapter adapter;
    public TextView cancelView;
    public TextView confirmView;
    public ConfirmCancelListener listener;

    public MYShowChangeDialog(Context context) {
        // Items and listener start unset. They must be assigned before show, because onCreate
        // uses them.
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_show_change);

        recyclerView = findViewById(R.id.id_show_change_recycler);
        // items is read only here, so assigning a different list to the field after the first show
        // does not change what is displayed.
        adapter = new ChangeAdapter(items);
        recyclerView.setLayoutManager(LayoutUtil.createVerticalLayoutManager(context));
        recyclerView.setAdapter(adapter);

        cancelView = findViewById(R.id.id_show_change_cancel);
        confirmView = findViewById(R.id.id_show_change_confirm);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; the buttons then only close the dialog.
                if(listener != null) listener.onCancel();
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) listener.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The window attributes are set after super.show so that they apply to the created window.
        // They make it wrap its content in the screen centre, with the decor padding removed.
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0,0);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.AnimBottom);
    }

    /**
     * Inner adapter that binds each bean to the row layout, taking the key and value1 strings
     * straight from the bean.
     */
    public class ChangeAdapter extends BaseQuickAdapter<KeyValueBean, BaseViewHolder> {

        public ChangeAdapter(@Nullable List<KeyValueBean> data) {
            super(R.layout.adapter_show_change, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, KeyValueBean bean) {
            holder.setText(R.id.id_adapter_show_change_key, bean.getKey());
            holder.setText(R.id.id_adapter_show_change_value, bean.getValue1());
        }
    }

    public interface ConfirmCancelListener {
        void onConfirm();
        void onCancel();
    }
}
