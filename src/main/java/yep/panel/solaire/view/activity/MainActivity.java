/*
 * Launch screen: starts the BLE manager with the app context, sets its connection state, and
 * registers the reading and BaoCuoBean boxes. It then sets the GattUuidResolver retry options, and
 * after 2.5 s opens IndexAct and finishes itself.
 */
package yep.panel.solaire.view.activity;

import android.os.Handler;

import app.battery.protocol.GattUuidResolver;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.bean.BaoCuoBean;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.lib.ble.bean.ConnectState;

import yep.panel.solaire.MyApp;
import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseAct;

/**
 * @desc 启动页
 */
public class MainActivity extends BaseAct {

    @Override
    public boolean shouldShowBack() {
        return false;
    }

    @Override
    public void initAfterLayout() {
        FastBleManager.init(MyApp.getInstance());
        FastBleManager.updateConnectState(ConnectState.STATE_PARALLEL);
        // The two ObjectBox boxes given here are where the BLE manager's callbacks store their
        // records.
        FastBleManager.setCallbacks(MyApp.getInstance().getBox(BatteryDetailBean.class), MyApp.getInstance().getBox(BaoCuoBean.class));
        GattUuidResolver.ffe0QuaternaryEnabled = false;
        GattUuidResolver.retryCount = 2;
        GattUuidResolver.scanRetryCount = 10;
        // finish runs after IndexAct starts, so pressing back there does not return to this
        // screen.
        new Handler().postDelayed(this::openIndexAndFinish, 2500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void openIndexAndFinish() {
        IndexAct.start(context);
        finish();
    }
}
