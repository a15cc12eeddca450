/*
 * Shows a bottom-anchored, full-width dialog that lists KeyValueBean rows in a vertical
 * RecyclerView. Tapping a row reports it to the listener that the chosen constructor stored and
 * then closes the dialog; the cancel button only closes it. The static show helpers build and show
 * the dialog in one call. The list and listener are captured in the constructor and are read only
 * when onCreate builds the views, which the first show triggers. show then reshapes the window
 * once super.show has created it.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AutoSizeUtils;
import app.util.LayoutUtil;

import com.ixreno.lib_base.bean.KeyValueBean;
import com.ixreno.lib_base.view.adapter.AdapterCheckDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import yep.panel.solaire.R;

public class CheckDialog extends AlertDialog {

    public Context context;
    public List<KeyValueBean> items;
    public RecyclerView recyclerView;
    public AdapterCheckDialog adapter;
    public Button cancelButton;
    /**
     * Each constructor sets only one of these two listeners and leaves the other null, so by
     * default a row click is reported through one of them.
     */
    public SingleSelectListener singleListener;
    public IndexedSelectListener indexedListener;

    public CheckDialog(@NonNull Context context, List<KeyValueBean> items, SingleSelectListener singleListener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.items = items;
        this.singleListener = singleListener;
    }
    public CheckDialog(@NonNull Context context, List<KeyValueBean> items, IndexedSelectListener indexedListener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.items = items;
        this.indexedListener = indexedListener;
    }

    public static CheckDialog showSingleSelect(Context context, List<KeyValueBean> items, SingleSelectListener listener) {
        CheckDialog checkDialog = new CheckDialog(context, items, listener);
        checkDialog.show();
        return checkDialog;
    }

    public static CheckDialog showIndexedSelect(Context context, List<KeyValueBean> items, IndexedSelectListener listener) {
        CheckDialog checkDialog = new CheckDialog(context, items, listener);
        checkDialog.show();
        return checkDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_check_dialog);

        recyclerView = findViewById(R.id.id_view_check_dialog_revy);
        adapter = new AdapterCheckDialog(context, items);
        recyclerView.setLayoutManager(LayoutUtil.createVerticalLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same items list that was handed to the adapter, so the
                // tapped row maps straight to its bean.
                KeyValueBean bean = items.get(position);
                if (singleListener != null) {
                    singleListener.onItemSelected(bean);
                }
                if (indexedListener != null) {
                    indexedListener.onIndexedItemSelected(position, bean);
                }
                // Dismissing after notifying means a selection always closes the dialog.
                dismiss();
            }
        });

        cancelButton = findViewById(R.id.id_view_check_dialog_cancel_but);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With more than six rows, the list is capped at a fixed 600 dp height. Seven rows get 600
        // dp and scroll inside it, while six or fewer keep the layout's own height. The cast
        // requires the RecyclerView's parent in the layout to be a LinearLayout.
        if(items.size() > 6) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = (int) AutoSizeUtils.dpToPx(context, 600);
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so the window exists and its attributes can
        // be replaced afterward. Zeroing the decor padding lets the MATCH_PARENT width reach the
        // screen edges.
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0,0);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.AnimBottom);
    }

    public interface SingleSelectListener {
        void onItemSelected(KeyValueBean bean);
    }
    public interface IndexedSelectListener {
        void onIndexedItemSelected(int index, KeyValueBean bean);
    }
}
