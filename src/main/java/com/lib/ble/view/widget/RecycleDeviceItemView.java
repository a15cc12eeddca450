/*
 * Shows a labelled device group with a switch and a horizontal list of BatteryConnection entries.
 * Tapping an entry passes it to the registered listener and then removes it from the list. The
 * list field is the same instance the adapter displays, so setBleLists refills it in place instead
 * of replacing it. Each change to it is followed by notifyDataSetChanged.
 */
package com.lib.ble.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.battery.BatteryConnection;
import app.ble.battery.ResourceIds;
import app.util.LayoutUtil;

import com.ixreno.lib_base.view.widget.SwitchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.ble.view.adapter.AdapterDeviceItem;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;

public class RecycleDeviceItemView extends LinearLayout {

    public LinearLayout group;
    public TextView nameView;
    public SwitchView checkSwitch;
    public RecyclerView recycler;
    public List<BatteryConnection> list;
    public AdapterDeviceItem adapter;
    /**
     * Changed only by setCheck, which also sets the switch to the same value.
     */
    public boolean checked = false;
    public OnDeviceSelectListener listener;

    public RecycleDeviceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_recycle_device_item, this);
        group = findViewById(R.id.id_recycler_device_item_group);
        nameView = findViewById(R.id.id_recycler_device_item_name);
        checkSwitch = findViewById(R.id.id_recycler_device_item_check);
        recycler = findViewById(R.id.id_recycler_device_item_recycler);
        list = new ArrayList<>();
        // The adapter gets this exact list instance, so any later change to the contents must go
        // through list, followed by a notify call.
        adapter = new AdapterDeviceItem(list);
        recycler.setLayoutManager(LayoutUtil.createHorizontalLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // itemsOf returns a raw List, hence the cast. The item is read before removal so
                // the listener receives the tapped entry.
                BatteryConnection item = (BatteryConnection) itemsOf(RecycleDeviceItemView.this).get(position);
                if (listenerOf(RecycleDeviceItemView.this) != null)
                    listenerOf(RecycleDeviceItemView.this).onSelect(item);
                // Removal happens after the callback, so the listener still sees the item in the
                // list. The tapped entry then disappears from the row.
                itemsOf(RecycleDeviceItemView.this).remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public List<BatteryConnection> getList() {
        return list;
    }

    /**
     * Clearing and refilling keeps the adapter's list reference. A null items argument throws a
     * NullPointerException from addAll after the list is already cleared.
     */
    public void setBleLists(List<BatteryConnection> items) {
        list.clear();
        list.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setCheck(boolean check) {
        this.checked = check;
        checkSwitch.setChecked(check);
    }

    public void setIndex(int index) {
        // The index is appended directly to the resource text with no separator, so index 2 gives
        // that text followed by "2".
        nameView.setText(getContext().getString(ResourceIds.str_device) + index);
    }

    public void setListener(OnDeviceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Static access to the same list the adapter shows. Because it is raw, callers must cast
     * elements to BatteryConnection.
     */
    public static List itemsOf(RecycleDeviceItemView v) {
        return v.list;
    }

    public static OnDeviceSelectListener listenerOf(RecycleDeviceItemView v) {
        return v.listener;
    }

    /**
     * Called with the tapped connection just before it is removed from the list.
     */
    public interface OnDeviceSelectListener {
        void onSelect(BatteryConnection item);
    }

}
