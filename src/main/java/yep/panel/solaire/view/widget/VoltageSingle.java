/*
 * Shows the active battery's cell voltages in a two-column grid, with total, difference, max and
 * min headers and switches for charge and discharge. setMessage pulls the latest detail and
 * voltage records from FastBleManager, and refreshValues copies them into the views. onClick
 * builds switch commands from that stored detail record. It queues two writes through
 * FastBleManager after telling an optional ShowLoadListener to show loading.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import c.e.a.p.dialog.EditDialog;
import app.util.FrameBuilder;
import app.util.LayoutUtil;
import app.util.ToastUtil;
import app.ble.battery.BleHelper;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.view.widget.SwitchView;
import com.ixreno.lib_base.view.widget.TitleView;
import com.lib.ble.bean.ShowConnectBleWriteBean;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.adapter.AdapterCell;

public class VoltageSingle extends LinearLayout implements View.OnClickListener {

    public Context context;

    public TitleView titleView;

    public CellTopItemVIew voltageItem;
    public CellTopItemVIew diffItem;
    public CellTopItemVIew maxVoltageItem;
    public CellTopItemVIew minVoltageItem;

    public RecyclerView recyclerView;

    public SwitchView chargeSwitch;
    public SwitchView dischargeSwitch;

    /**
     * Cell strings for AdapterCell; the list is cleared and refilled in place so the adapter's
     * reference stays valid.
     */
    public List<String> cellList;
    public AdapterCell adapter;

    /**
     * Last records from setMessage: null until it first runs, then whatever FastBleManager
     * returned, which may be null.
     */
    public BatteryDetailBean detailBean;
    public BatteryVoltageBean voltageBean;

    /**
     * Optional; onClick checks for null before notifying it.
     */
    public ShowLoadListener showLoadListener;

    public VoltageSingle(Context context) {
        this(context, null);
    }

    public VoltageSingle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initViews inflates and finds recyclerView and titleView, which initAdapter then uses, so
        // the order is fixed.
        initViews();
        initAdapter();
    }

    public void initAdapter() {
        cellList = new ArrayList<>();
        adapter = new AdapterCell(cellList);
        recyclerView.setLayoutManager(LayoutUtil.createGridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        titleView.getTeTitle().setOnClickListener(v -> onTitleClick(v));
    }

    public void setOnShowLoad(ShowLoadListener showLoadListener) {
        this.showLoadListener = showLoadListener;
    }

    public interface ShowLoadListener {
        void onShow();
    }

    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.fm_voltage_single, this);
        titleView = findViewById(R.id.id_cell_title);
        voltageItem = findViewById(R.id.id_cell_voltage);
        diffItem = findViewById(R.id.id_cell_diff);
        maxVoltageItem = findViewById(R.id.id_cell_max_voltage);
        minVoltageItem = findViewById(R.id.id_cell_min_voltage);

        recyclerView = findViewById(R.id.id_cell_recycler);

        chargeSwitch = findViewById(R.id.id_cell_charge);
        dischargeSwitch = findViewById(R.id.id_cell_discharge);

        chargeSwitch.setOnClickListener(this);
        dischargeSwitch.setOnClickListener(this);
    }

    private void onTitleClick(View v) {
        showPasswordDialog();
    }

    public final void showPasswordDialog() {
        EditDialog.showDialog(context, input -> onPasswordInput(input));
    }

    /**
     * An exact match of the fixed code only calls BleHelper.cleanWrite and opens no settings
     * screen; anything else shows the error toast.
     */
    private void onPasswordInput(String content) {
        if ("666666".equals(content)) {
            BleHelper.cleanWrite();
        } else ToastUtil.showToast(context, R.string.str_pwd_err);
    }

    /**
     * Unchecks both switches, sets the four headers to "--" and empties the grid. detailBean and
     * voltageBean are kept, so a later switch tap still uses the old detail record.
     */
    public void clearValues() {
        chargeSwitch.setChecked(false);
        dischargeSwitch.setChecked(false);

        diffItem.setValue("--");
        maxVoltageItem.setValue("--");
        minVoltageItem.setValue("--");
        voltageItem.setValue("--");

        cellList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The switches follow detailBean while the grid and headers follow voltageBean, each
     * independently. A null voltageBean empties the grid but leaves the headers showing their
     * previous values.
     */
    public final void refreshValues() {
        if (detailBean != null) {
            chargeSwitch.setChecked(detailBean.isCharge());
            dischargeSwitch.setChecked(detailBean.isDisCharge());
        }
        cellList.clear();
        if (voltageBean != null) {
            cellList.addAll(voltageBean.getList());
            diffItem.setValue(voltageBean.getVoltageDifference(false));
            maxVoltageItem.setValue(voltageBean.getMaxV());
            minVoltageItem.setValue(voltageBean.getMinV());
            voltageItem.setValue(voltageBean.getTotalVoltage());
        }
        adapter.notifyDataSetChanged();
    }

    public void setMessage() {
        detailBean = FastBleManager.getBatteryDetail();
        voltageBean = FastBleManager.getBatteryVoltage();
        refreshValues();
    }

    @Override
    public void onClick(View v) {
        // A switch tap before setMessage has supplied data is ignored. A non-empty protection
        // state blocks the command and is shown to the user instead.
        if (detailBean == null) return;
        final String result = detailBean.getProtectionOfStateStrNewMore(context, ",", false);
        if (!TextUtils.isEmpty(result)) {
            ToastUtil.showToastText(context, result);
            return;
        }
        // The command stays empty if the view is neither switch; an empty command sends nothing
        // and shows no loading.
        String dc = "";
        int id = v.getId();
        if (id == R.id.id_cell_charge) {
            dc = FrameBuilder.buildChargeStateCommand(detailBean);
        } else if (id == R.id.id_cell_discharge) {
            dc = FrameBuilder.buildDischargeStateCommand(detailBean);
        }

        if (!TextUtils.isEmpty(dc)) {
            // Loading is shown before the writes are queued. The built command is paired with a
            // fixed frame, and both go to addShowWrite in one call, the command first.
            if (showLoadListener != null) showLoadListener.onShow();
            ShowConnectBleWriteBean writeBean = new ShowConnectBleWriteBean(dc, 37129);
            ShowConnectBleWriteBean writeBean1 = new ShowConnectBleWriteBean("DDA50300FFFD77",
                    37121);
            FastBleManager.addShowWrite(writeBean, writeBean1);
        }
    }
}
