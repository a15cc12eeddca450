/*
 * Shows every current FastBleManager connection in a list, with a summary view above it. Event-bus
 * codes refresh or clear the list, and codes 37121 to 37123 also reload the summary. Tapping a row
 * makes that connection current. Child views either call connectByIndex and q(2) on the host
 * IndexAct, or rename the device by queueing a write of the new name.
 */
package yep.panel.solaire.view.fragment;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ble.battery.BatteryConnection;
import app.ble.battery.BleHelper;
import app.ble.battery.FastBleManager;
import app.ble.bean.BleWriteTask;
import c.e.app.event.DataEventMessage;
import app.util.DeviceNameCache;
import app.util.EventBusUtil;
import app.util.FrameBuilder;
import app.util.LayoutUtil;
import app.util.ToastUtil;
import c.e.a.p.dialog.EditDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.ble.bean.ConnectMoreDetailBean;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.activity.IndexAct;
import yep.panel.solaire.view.adapter.AdapterMoreDetail;
import yep.panel.solaire.view.widget.DetailMoreTopView;

public class FmDetail extends BaseFm {

    public static Fragment newInstance() {
        return new FmDetail();
    }

    @BindView(R.id.id_detail_more_top)
    public DetailMoreTopView mTopView;
    @BindView(R.id.id_detail_more_recycler)
    public RecyclerView mRecycler;

    /**
     * A copy of FastBleManager's connection list in the same order, so a row position is also that
     * connection's index there.
     */
    public List<BatteryConnection> deviceList;
    public AdapterMoreDetail adapter;
    public ConnectMoreDetailBean moreDetailBean;

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_detail;
    }

    @Override
    public void initViews() {
        deviceList = new ArrayList<>();
        adapter = new AdapterMoreDetail(deviceList);
        mRecycler.setLayoutManager(LayoutUtil.createVerticalLayoutManager(mContext));
        mRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The summary and all rows are redrawn because the current connection has changed.
        FastBleManager.setCurrentConnection(deviceList.get(position));
        refreshTopView();
        adapter.notifyDataSetChanged();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.id_adapter_detail_more_item_to_single) {
            // connectByIndex uses the row position directly, which holds only while deviceList
            // mirrors the order of the connection list.
            FastBleManager.connectByIndex(position);
            ((IndexAct) getActivity()).q(2);
        } else if (view.getId() == R.id.id_adapter_detail_more_item_name) {
            BatteryConnection conn = deviceList.get(position);
            // The dialog is prefilled with the device's current name. The captured conn, not the
            // position, is what gets renamed.
            EditDialog dialog = EditDialog.showDialog(mContext, newName -> renameDevice(conn, adapter, newName));
            dialog.setContent(mContext.getString(R.string.str_please_name), conn.getName());
            dialog.setTitle(R.string.str_change_device_name);
        }
    }

    private void renameDevice(BatteryConnection conn, BaseQuickAdapter adapter, final String newName) {
        // getBytes() with no charset uses the platform default encoding. The bytes are wrapped by
        // FrameBuilder and passed to enqueueWriteFirst with task code 1234.
        byte[] data = newName.getBytes();
        String frame = FrameBuilder.buildFrame(data);
        BleHelper.enqueueWriteFirst(new BleWriteTask(conn, frame, 1234));

        // After a fixed 1500 ms delay, the local name, the name cache and message 37140 are
        // updated and success is shown; no write result is read here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                conn.getBleBean().setName(newName);
                adapter.notifyDataSetChanged();
                DeviceNameCache.addDeviceName(conn.getMac(), newName);
                EventBusUtil.postMessage(new DataEventMessage<>(37140));
                ToastUtil.showToast(mContext, R.string.str_rename_success);
            }
        }, 1500);
    }

    public void refreshList() {
        deviceList.clear();
        if (deviceList != null && deviceList != null) {
            deviceList.addAll(FastBleManager.getConnectionList());
        }
        adapter.notifyDataSetChanged();
    }

    public void clearList() {
        deviceList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(DataEventMessage message) {
        super.onMessage(message);
        int code = message.getCode();
        switch (code) {
            case 37121:
            case 37122:
            case 37123:
                refreshList();
                refreshTopView();
                break;
            case 37125:
                refreshList();
                if (FastBleManager.getConnectionList().size() == 0) {
                    clearList();
                }
                break;
            case 37127:
                clearList();
                break;
        }
    }

    public void refreshTopView() {
        this.moreDetailBean = FastBleManager.getConnectMoreDetail();
        // With no detail available, the top view keeps whatever it last showed.
        if (moreDetailBean == null) return;
        mTopView.setData(moreDetailBean);
    }
}
