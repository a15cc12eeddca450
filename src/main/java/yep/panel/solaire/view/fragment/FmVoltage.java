/*
 * Hosts a single-battery view and a multi-battery view and routes bus events to them. onResume()
 * shows exactly one of the two, chosen by how many BLE connections exist. Events 37121 to 37123
 * refresh the single view on every message, but refresh the multi view at most once per 1.5 s,
 * tracked in lastLoadTime.
 */
package yep.panel.solaire.view.fragment;

import android.view.View;

import butterknife.BindView;

import c.e.app.event.DataEventMessage;
import app.ble.battery.FastBleManager;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.widget.VoltageMore;
import yep.panel.solaire.view.widget.VoltageSingle;

public class FmVoltage extends BaseFm {
    @BindView(R.id.id_voltage_single)
    public VoltageSingle mSingleView;
    @BindView(R.id.id_voltage_more)
    public VoltageMore mMoreView;

    /**
     * Zero means the multi view has never been refreshed, so the first data event always refreshes
     * it.
     */
    public long lastLoadTime = 0;

    private void reload() {
        showLoading();
    }

    @Override
    public boolean shouldKeepAlive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_voltage;
    }

    @Override
    public void initView() {
        mSingleView.setOnShowLoad(this::reload);

    }

    @Override
    public void onMessage(DataEventMessage message) {
        super.onMessage(message);
        int code = message.getCode();
        // On 37125 the cell list is refreshed; if no connections are left, the single view is
        // blanked as well.
        if (code == 37125) {
            mMoreView.refreshCells();

            if (FastBleManager.getConnectionList().size() == 0) mSingleView.clearValues();
        } else if (code == 37121 || code == 37122 || code == 37123) {
            mSingleView.setMessage();

            dismissLoading();

            // Example: a refresh at 10000 ms sets the timer; a message at 11000 is skipped (1000 ≤
            // 1500); one at 11600 refreshes and resets the timer. A gap of exactly 1500 ms is also
            // skipped.
            if (lastLoadTime == 0 || System.currentTimeMillis() - lastLoadTime > 1500) {
                lastLoadTime = System.currentTimeMillis();
                mMoreView.setMessage();
            }

        } else if (code == 37127) {
            mSingleView.clearValues();
            mMoreView.clearValues();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        int command = FastBleManager.getConnectionList().size();
        // Zero connections and two or more both fall into the multi-view branch.
        if (command == 1) {
            //单机模式
            mSingleView.setVisibility(View.VISIBLE);
            mMoreView.setVisibility(View.GONE);
        } else {
            //多机模式
            mSingleView.setVisibility(View.GONE);
            mMoreView.setVisibility(View.VISIBLE);
        }
    }
}
