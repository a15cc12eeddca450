/*
 * Shows cell voltages for one battery in a two-column grid, with summary values and charge and
 * discharge switches. Cached detail and voltage data arrive through bus events 263 and 264, are
 * stored in detailBean and voltageBean, and are redrawn by updateView(); event 517 blanks
 * everything via resetView(). Tapping a switch sends a control frame over BLE unless the battery
 * reports a protection state. Tapping the title opens a password dialog that gates the settings
 * screen.
 */
package yep.panel.solaire.view.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import c.e.app.event.DataEventMessage;
import app.battery.protocol.BatteryDataCache;
import app.ble.battery.BleHelper;
import app.ble.battery.FastBleManager;
import app.util.FrameBuilder;
import app.util.LayoutUtil;
import app.util.ToastUtil;
import c.e.a.p.dialog.EditDialog;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.view.widget.SwitchView;
import com.ixreno.lib_base.view.widget.TitleView;
import com.aldevik.lib.adv.set.setting.SettingAct;
import com.lib.ble.bean.ShowConnectBleWriteBean;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.adapter.AdapterCell;
import yep.panel.solaire.view.widget.CellTopItemVIew;

public class FmVoltageSingle extends BaseFm {


    @BindView(R.id.id_cell_title)
    public TitleView mTitle;
    @BindView(R.id.id_cell_voltage)
    public CellTopItemVIew idCellVoltage;
    @BindView(R.id.id_cell_diff)
    public CellTopItemVIew idCellDiff;
    @BindView(R.id.id_cell_max_voltage)
    public CellTopItemVIew idCellMaxVoltage;
    @BindView(R.id.id_cell_min_voltage)
    public CellTopItemVIew idCellMinVoltage;
    @BindView(R.id.id_cell_recycler)
    public RecyclerView idCellRecycler;
    @BindView(R.id.id_cell_charge)
    public SwitchView idCellCharge;
    @BindView(R.id.id_cell_discharge)
    public SwitchView idCellDischarge;

    /**
     * Filled and cleared in place by updateView() and resetView(); this same instance is handed to
     * the adapter in initView().
     */
    public List<String> cellLabels;
    public AdapterCell adapter;
    /**
     * 电池详细信息
     */
    public BatteryDetailBean detailBean;
    /**
     * 电池电压信息
     */
    public BatteryVoltageBean voltageBean;

    @Override
    public boolean shouldKeepAlive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_voltage_single;
    }

    @Override
    public void initView() {
        cellLabels = new ArrayList<>();
        adapter = new AdapterCell(cellLabels);
        idCellRecycler.setLayoutManager(LayoutUtil.createGridLayoutManager(mContext, 2));
        idCellRecycler.setAdapter(adapter);

        // Only the title text reacts, not the whole title bar; the click leads through
        // requestPassword() to checkPassword().
        mTitle.getTeTitle().setOnClickListener(this::onTitleClicked);
    }

    private void onTitleClicked(View view) {
        requestPassword();
    }

    /**
     * 弹出对话框，输入设定密码
     */
    public final void requestPassword() {
        EditDialog.showDialog(mContext, this::checkPassword);
    }

    /**
     * The entered text is compared with a fixed literal. On a match, BleHelper.cleanWrite() is
     * called before SettingAct opens; otherwise an error toast is shown and nothing else changes.
     */
    private void checkPassword(String s) {
        if ("666666".equals(s)) {
            BleHelper.cleanWrite();
            SettingAct.launch(mContext);
        } else {
            ToastUtil.showToast(mContext, R.string.str_pwd_err);
        }
    }

    /**
     * Unlike updateView(), this overwrites the top values with "--" but leaves detailBean and
     * voltageBean as they were, so the next data event restores real values.
     */
    public final void resetView() {
        idCellCharge.setChecked(false);
        idCellDischarge.setChecked(false);
        idCellDiff.setValue("--");
        idCellMaxVoltage.setValue("--");
        idCellMinVoltage.setValue("--");
        idCellVoltage.setValue("--");
        cellLabels.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Either bean may be null. Without detailBean the switches keep their state; without
     * voltageBean the grid empties, but the four top values keep whatever they showed before.
     */
    public final void updateView() {
        if (detailBean != null) {
            idCellCharge.setChecked(detailBean.isCharge());
            idCellDischarge.setChecked(detailBean.isDisCharge());
        }
        cellLabels.clear();
        if (voltageBean != null) {
            cellLabels.addAll(voltageBean.getList());
            idCellDiff.setValue(voltageBean.getVoltageDifference(false));
            idCellMaxVoltage.setValue(voltageBean.getMaxV());
            idCellMinVoltage.setValue(voltageBean.getMinV());
            idCellVoltage.setValue(voltageBean.getTotalVoltage());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(DataEventMessage message) {
        super.onMessage(message);
        switch (message.getCode()) {
            case 264:
                voltageBean = BatteryDataCache.getBatteryVoltage();
                updateView();
                break;
            case 263:
                // Event 263 is what ends the loading shown by onViewClicked(); event 264 does not
                // dismiss it.
                dismissLoading();
                detailBean = BatteryDataCache.getBatteryDetail();
                updateView();
                break;
            case 517:
                resetView();
                break;
        }
    }

    @OnClick({R.id.id_cell_discharge, R.id.id_cell_charge})
    public void onViewClicked(View view) {
        // No command can be built before detail data has arrived, so clicks are ignored until
        // event 263 fills detailBean.
        if (detailBean == null) {
            return;
        }
        //如果有保护状态，提示保护信息
        String protectionText = detailBean.getProtectionOfStateStrNewMore(mContext, "," ,false);
        // Any protection text blocks the command, and the toast shows the comma-joined protection
        // states instead.
        if (!TextUtils.isEmpty(protectionText)) {
            ToastUtil.showToastText(mContext, protectionText);
        } else {
            String command = "";
            switch (view.getId()) {
                case R.id.id_cell_charge:
                    command = FrameBuilder.buildChargeStateCommand(detailBean);
                    break;
                case R.id.id_cell_discharge:
                    command = FrameBuilder.buildDischargeStateCommand(detailBean);
                    break;
            }
            // Loading is shown, and the frame sent with a basic-info read after it, only when a
            // command was built for the clicked switch.
            if (!TextUtils.isEmpty(command)) {
                showLoading();
                // The command frame is tagged 37129 and a fixed frame tagged 37121 follows it;
                // both are queued in one call, with the command first.
                FastBleManager.addShowWrite(new ShowConnectBleWriteBean(command, 37129),
                        new ShowConnectBleWriteBean("DDA50300FFFD77", 37121));
            }
        }
    }
}
