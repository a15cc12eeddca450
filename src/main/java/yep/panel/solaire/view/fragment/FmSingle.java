/*
 * Shows one battery's live readings and lets the user switch charging and discharging. Readings
 * arrive through onMessage: code 37121 copies FastBleManager's current BatteryDetailBean into
 * batteryDetail and redraws, and code 37127 puts every field back to placeholders. A switch tap
 * goes through sendSwitchCommand, which queues a state write followed by an info query. The info
 * task carries code 37121, the same code onMessage handles, and that handler both closes the
 * loading indicator and refreshes the switches.
 */
package yep.panel.solaire.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import c.e.app.event.DataEventMessage;

import app.util.DataFormatUtils;
import app.util.FrameBuilder;
import app.util.ParseUtils;
import app.ble.battery.BleHelper;
import app.ble.battery.FastBleManager;
import app.ble.bean.BleWriteTask;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.view.widget.SwitchView;

import config.app.unit.UnitSettings;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.widget.DetailProView;

public class FmSingle extends BaseFm {


    public static Fragment newInstance() {
        FmSingle fm = new FmSingle();
        return fm;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_single;
    }
    @BindView(R.id.id_single_temp)
    public TextView mTeTemp;


    @BindView(R.id.id_single_temp_unit)
    public TextView mTeTempUnit;


    @BindView(R.id.id_single_cycles)
    public TextView mTeCycles;


    @BindView(R.id.id_single_state_key)
    public TextView mTeStateKey;

    @BindView(R.id.id_single_state_value)
    public TextView mTeStateValue;
    @BindView(R.id.id_single_capacity)
    public TextView mTeCapacity;
    @BindView(R.id.id_single_pro)
    public DetailProView mProView;
    @BindView(R.id.id_single_charge_state)
    public TextView mTeChargeState;
    @BindView(R.id.id_single_protection)
    public TextView mTeProtection;
    @BindView(R.id.id_single_charge)
    public SwitchView mSwitchCharge;
    @BindView(R.id.id_single_discharge)
    public SwitchView mSwitchDischarge;
    @BindView(R.id.id_single_power)
    public TextView mTePower;

    @BindView(R.id.id_single_voltage)
    public TextView mTeVoltage;
    @BindView(R.id.id_single_current)
    public TextView mTeCurrent;

    @BindView(R.id.id_single_power2)
    public TextView mTePower2;


    /**
     * Only a 37121 event assigns this field; resetViews clears the views but leaves the last
     * snapshot here.
     */
    public BatteryDetailBean batteryDetail;


    @Override
    public void initViews() {
    }

    /**
     * Does nothing while settings are locked, with no connection or before the first 37121 (the
     * command is built from its values). Otherwise it shows loading,
     * which only event 37121 dismisses.
     */
    public final void sendSwitchCommand(boolean charge) {
        if (UnitSettings.locked) return;


        if (FastBleManager.getConnectionList().size() == 0 || batteryDetail == null) return;
        showLoading();


        String cmd = null;
        if (charge) {
            // FrameBuilder builds the command from the current snapshot, so the switch bits it
            // sends come from the last reading received.
            cmd = FrameBuilder.buildChargeStateCommand(batteryDetail);
        } else {
            cmd = FrameBuilder.buildDischargeStateCommand(batteryDetail);
        }


        // Tagged 37129, while the follow-up query is tagged 37121, the code that onMessage reacts
        // to.
        BleWriteTask stateTask = new BleWriteTask(
                FastBleManager.getActiveConnection().getBleDevice(),
                cmd,
                37129,
                FastBleManager.getActiveConnection().getUuidSet().getName(),
                FastBleManager.getActiveConnection().getUuidSet().getType()
        );

        // query the battery info again after the state change
        BleWriteTask infoTask = new BleWriteTask(
                FastBleManager.getActiveConnection().getBleDevice(),
                "DDA50300FFFD77",
                37121,
                FastBleManager.getActiveConnection().getUuidSet().getName(),
                FastBleManager.getActiveConnection().getUuidSet().getType()
        );

        // The state write comes before the info query in the list, so the query reads the battery
        // after the change.
        List<BleWriteTask> taskList = new ArrayList<>();
        taskList.add(stateTask);
        taskList.add(infoTask);

        BleHelper.enqueueWritesFirst(taskList);


    }


    public final void resetViews() {
        mTeStateValue.setText("--%");
        mTeCapacity.setText("-/-Ah");
        mTePower2.setText("-/-Wh");
        mTeVoltage.setText("--");
        mTeCurrent.setText("--");
        mTeTemp.setText("--");
        // The unit label follows the temperature setting even while the value shows a placeholder.
        if (UnitSettings.isFahrenheit()) {
            mTeTempUnit.setText(String.valueOf('℉'));
        } else {
            mTeTempUnit.setText(String.valueOf('℃'));
        }
        mTeCycles.setText("--");


        // Both switches show off until fresh data arrives.
        mSwitchCharge.setChecked(false);
        mSwitchDischarge.setChecked(false);


        mTePower.setText("--");


        mTeChargeState.setText("-");
        mTeProtection.setText("-");

    }

    public final void updateViews() {
        if (batteryDetail == null) return;

        // The third value maps temperature linearly, t to (t + 20) / 0.8. For example, -20 gives
        // 0, 20 gives 50 and 60 gives 100.
        mProView.startAnimation(
                ParseUtils.parseFloat(batteryDetail.getResidualCapacityPercentage()),
                ParseUtils.parseFloat(batteryDetail.getCurrent()),
                (ParseUtils.parseFloat(batteryDetail.getTemperature()) + 20f) / 0.8f);

        mTeStateValue.setText(batteryDetail.getResidualCapacityPercentage() + "%");
        // Shows remaining over standard capacity, for example "40/100Ah". The power fields on the
        // next line follow the same pattern.
        mTeCapacity.setText(batteryDetail.getResidualCapacity() + "/" + batteryDetail.getStandarCapacity() + "Ah");
        mTePower2.setText(batteryDetail.getPower2() + "/" + batteryDetail.getPower3() + "Wh");
        mTeVoltage.setText(batteryDetail.getTotalVoltage());
        mTeCurrent.setText(batteryDetail.getCurrent());

        if (UnitSettings.isFahrenheit()) {
            // In Fahrenheit mode the stored Celsius text is converted for display. In Celsius mode
            // it is shown unchanged.
            mTeTemp.setText(DataFormatUtils.toFahrenheitText(batteryDetail.getTemperature()));
            mTeTempUnit.setText(String.valueOf('℉'));
        } else {
            mTeTemp.setText(batteryDetail.getTemperature());
            mTeTempUnit.setText(String.valueOf('℃'));
        }

        mTeCycles.setText(batteryDetail.getCycles());

        mSwitchCharge.setChecked(batteryDetail.isCharge());
        mSwitchDischarge.setChecked(batteryDetail.isDisCharge());

        mTePower.setText(batteryDetail.getPower());


        // The sign of the current chooses the label: for example "1.5" gives charging, "-2" gives
        // discharging and "0" gives standby.
        if (ParseUtils.parseFloat(batteryDetail.getCurrent()) > 0) {
            mTeChargeState.setText(R.string.str_charging);
        } else if (ParseUtils.parseFloat(batteryDetail.getCurrent()) < 0) {
            mTeChargeState.setText(R.string.str_discharging);
        } else {
            mTeChargeState.setText(R.string.str_standby);
        }

        // Active protection states are joined with commas, and an empty result shows as "-".
        String pro = batteryDetail.getProtectionOfStateStrNewStateIdMore(mContext, ",");
        mTeProtection.setText(TextUtils.isEmpty(pro) ? "-" : pro);
    }

    @Override
    public void onMessage(DataEventMessage event) {
        super.onMessage(event);

        if (event.getCode() == 37121) {
            dismissLoading();
            batteryDetail = FastBleManager.getBatteryDetail();
            updateViews();
        } else if (event.getCode() == 37127) {
            resetViews();
        }


    }

    @OnClick({R.id.id_single_charge, R.id.id_single_discharge})
    public void onViewClicked(View view) {
        // The initial value is never used: each bound id sets it, and any other id returns before
        // a command is sent.
        boolean charge = true;

        switch (view.getId()) {
            case R.id.id_single_charge:
                charge = true;
                break;
            case R.id.id_single_discharge:
                charge = false;
                break;
            default:
                return;
        }

        sendSwitchCommand(charge);

    }


}
