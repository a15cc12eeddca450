/*
 * A full-screen dialog that lists privacy text in a vertical RecyclerView and has one close
 * button. onCreate sets the content view, connects the list to AdapterPrivacy, fills it with
 * twenty-seven string resources in order, then notifies the adapter. show then stretches the
 * window to the whole screen. The views exist only after onCreate, which Dialog runs on first show
 * or create, so the list and adapter fields stay null until then.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import yep.panel.solaire.R;
import app.resources.ResourceIds;
import app.util.LayoutUtil;

import com.ixreno.lib_base.view.adapter.AdapterPrivacy;

import java.util.ArrayList;
import java.util.List;

public class ShowPrivacyDialog extends AlertDialog {
    public RecyclerView recyclerView;
    public AdapterPrivacy adapter;
    public List<String> privacyItems;

    /**
     * Serves as the close button's listener through a method reference.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which searches this content view.
        setContentView(R.layout.view_show_privacy_dialog);

        privacyItems = new ArrayList<>();
        recyclerView = findViewById(R.id.id_view_check_dialog_revy);
        // The adapter is built while the list is still empty; the strings added below reach the
        // screen through the notifyDataSetChanged call that follows them.
        adapter = new AdapterPrivacy(privacyItems);
        recyclerView.setLayoutManager(LayoutUtil.createVerticalLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Rows appear top to bottom in the order the strings are added, one row per string.
        privacyItems.add(getContext().getString(ResourceIds.str_xy_1));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_2));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_3));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_4));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_5));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_6));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_7));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_8));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_9));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_10));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_11));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_12));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_13));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_14));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_15));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_16));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_17));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_18));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_19));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_20));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_21));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_22));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_23));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_24));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_25));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_26));
        privacyItems.add(getContext().getString(ResourceIds.str_xy_27));
        // Asks the RecyclerView to rebind every row now that all twenty-seven entries are in
        // place.
        adapter.notifyDataSetChanged();

        findViewById(R.id.id_view_privacy_close).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void show() {
        // super.show runs first so that onCreate has run and the window is showing before its
        // attributes are changed.
        super.show();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Zero padding on the decor view removes the window's default inset, so the content
        // reaches every edge.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Writing the changed params back is what applies the MATCH_PARENT width and height.
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.AnimBottom); // 自定义动画
    }

    public ShowPrivacyDialog(Context context) {
        super(context);
    }
}
