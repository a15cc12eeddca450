/*
 * Shows voltage summaries (highest, lowest, difference, average) for the active battery connection
 * above a two-column grid of all connections. Data comes from FastBleManager: refreshCells copies
 * its connection list into cellList, and refreshVoltage fills the summaries from the active
 * connection. A tap on a grid item makes that connection current before refreshing. Tapping the
 * title opens an input dialog that gates entry to SettingAct.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import c.e.a.p.dialog.EditDialog;
import app.util.LayoutUtil;
import app.util.ToastUtil;
import c.e.a.o.animation.ViewAnimations;
import app.ble.battery.BatteryConnection;
import app.ble.battery.BleHelper;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.view.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevik.lib.adv.set.setting.SettingAct;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.adapter.AdapterMoreVoltage;

public class VoltageMore extends LinearLayout {

    public Context context;

    public TitleView titleView;

    public TextView hiText;
    public LinearLayout hiGroup;
    public TextView diffText;
    public LinearLayout diffGroup;
    public TextView loText;
    public LinearLayout loGroup;
    public TextView aveText;
    public LinearLayout aveGroup;

    public RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter. It is mutated in place and then notifyDataSetChanged is
     * called, so the adapter keeps seeing the same list.
     */
    public List<BatteryConnection> cellList;
    public AdapterMoreVoltage adapter;

    public VoltageMore(Context context) {
        this(context, null);
    }

    public VoltageMore(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation comes before initViews because the lookups search the inflated children, and
        // initAdapter then needs recyclerView, so this order is required.
        LayoutInflater.from(context).inflate(R.layout.fm_voltage_more, this);
        initViews();
        initAdapter();
        setupGroups();
    }

    public void initAdapter() {
        cellList = new ArrayList<>();
        adapter = new AdapterMoreVoltage(cellList);
        recyclerView.setLayoutManager(LayoutUtil.createGridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        // The adapter's item click and its own selection callback both lead to the same handling
        // by position.
        adapter.setOnItemClickListener((quickAdapter, view, i) -> onItemClick(quickAdapter, view, i));
        adapter.setListener(i -> onItemSelected(i));
    }

    public final void setupGroups() {
        // The four summary groups are animated once, at construction, each with its own second
        // argument from 0 to 1000.
        ViewAnimations.startBounce(hiGroup, 0);
        ViewAnimations.startBounce(diffGroup, 200);
        ViewAnimations.startBounce(loGroup, 500);
        ViewAnimations.startBounce(aveGroup, 1000);
    }

    public final void initViews() {
        titleView = findViewById(R.id.id_cell_title);
        hiText = findViewById(R.id.id_voltage_hi);
        hiGroup = findViewById(R.id.id_voltage_hi_group);
        diffText = findViewById(R.id.id_voltage_dif);
        diffGroup = findViewById(R.id.id_voltage_dif_group);
        loText = findViewById(R.id.id_voltage_lo);
        loGroup = findViewById(R.id.id_voltage_lo_group);
        aveText = findViewById(R.id.id_voltage_ave);
        aveGroup = findViewById(R.id.id_voltage_ave_group);
        recyclerView = findViewById(R.id.id_voltage_recycler);
        titleView.getTeTitle().setOnClickListener(v -> onTitleClick(v));
    }

    private void onTitleClick(View v) {
        showPasswordDialog();
    }

    public final void showPasswordDialog() {
        EditDialog.showDialog(context, input -> onPasswordInput(input));
    }

    /**
     * Only an exact match of the fixed code clears pending writes via BleHelper.cleanWrite and
     * then opens SettingAct; any other text, including null, shows the error toast.
     */
    private void onPasswordInput(String content) {
        if ("666666".equals(content)) {
            BleHelper.cleanWrite();
            SettingAct.launch(context);
        } else ToastUtil.showToast(context, R.string.str_pwd_err);
    }

    /**
     * Replaces the grid contents with the current connection list from FastBleManager and redraws
     * it.
     */
    public void refreshCells() {
        cellList.clear();
        if (cellList != null && cellList != null) {
            cellList.addAll(FastBleManager.getConnectionList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets every summary to "--V" and empties the grid; refreshVoltage later overwrites the
     * summaries only when a voltage record exists.
     */
    public void clearValues() {
        hiText.setText("--V");
        diffText.setText("--V");
        loText.setText("--V");
        aveText.setText("--V");

        cellList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * With no active connection or no voltage record, the summaries keep their previous text, but
     * the grid is redrawn either way. Max and min get a V suffix here, while difference and
     * average are shown exactly as the bean returns them.
     */
    public final void refreshVoltage() {
        final BatteryConnection connection = FastBleManager.getActiveConnection();
        if (connection != null) {
            final BatteryVoltageBean bean = connection.getVoltage();
            if (bean != null) {
                hiText.setText(bean.getMaxV() + "V");
                loText.setText(bean.getMinV() + "V");
                diffText.setText(bean.getVoltageDifference());
                aveText.setText(bean.getAverageVoltage());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setMessage() {
        refreshVoltage();
    }

    private void onItemSelected(int position) {
        // position comes from the adapter and indexes cellList directly, so it must lie within the
        // list the adapter was last notified about.
        FastBleManager.setCurrentConnection(cellList.get(position));
        refreshVoltage();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FastBleManager.setCurrentConnection(cellList.get(position));
        refreshVoltage();
    }

}
