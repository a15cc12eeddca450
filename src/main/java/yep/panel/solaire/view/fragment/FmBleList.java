/*
 * Lists nearby Bluetooth devices, filters them by a typed name, and connects or disconnects one on
 * tap. Once Bluetooth permissions are granted, the fragment binds BleService and calls doTask on
 * its binder. Devices then arrive through event-bus messages and are kept in bleList without
 * duplicate MACs, and updateList rebuilds filteredList, which is the list the adapter draws.
 * Pull-to-refresh and message 1002 both go through connectBle, which resets the search when the
 * service is bound and binds it otherwise; onDestroyView releases the binding.
 */
package yep.panel.solaire.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ble.battery.FastBleManager;
import app.ble.ui.ChangeBleStateDialog;
import c.e.app.event.DataEventMessage;
import c.e.app.event.ListEventMessage;
import app.util.LayoutUtil;
import app.util.LogUtil;
import app.util.PermissionHelper;
import c.e.a.o.animation.ViewAnimations;
import app.battery.protocol.BleManager;
import c.e.a.p.dialog.EditDialog;
import config.app.unit.UnitSettings;

import com.andview.refreshview.XRefreshView;
import com.ixreno.lib_base.bean.BleBean;
import com.ixreno.lib_base.view.widget.PullRefreshView;
import com.ixreno.lib_base.view.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.ble.BleService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.activity.IndexAct;
import yep.panel.solaire.view.activity.MainActivity;
import yep.panel.solaire.view.adapter.AdapterBleItem;

public class FmBleList extends BaseFm {

    public static Fragment newInstance() {
        return new FmBleList();
    }

    @BindView(R.id.id_ble_connect_title)
    public TitleView mTitle;
    @BindView(R.id.id_ble_connect_ed)
    public EditText mSearchEd;
    @BindView(R.id.id_ble_connect_refresh)
    public PullRefreshView mRefresh;
    @BindView(R.id.id_ble_connect_recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.id_ble_list_refresh)
    public ImageView mImgRefresh;

    /**
     * Set only in onServiceConnected and cleared in onDestroyView; connectBle reads null as a bind
     * that was requested but has not connected yet.
     */
    public BleService.LocalBinder bleService;
    /**
     * bleList holds every device received, while filteredList is the adapter's own backing list,
     * so it must be changed in place and never reassigned.
     */
    public List<BleBean> bleList;
    public List<BleBean> filteredList;
    public AdapterBleItem adapter;
    public String searchKeyword;
    
    public long lastRequestTime = 0;
    /**
     * True from the moment a bind is requested until onDestroyView unbinds. It keeps connectBle
     * from binding twice and lets unbindService run only after a bind.
     */
    public boolean bindRequested = false;

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_ble_list;
    }

    @Override
    public void initViews() {
        initRecycler();
        initRefresh();
        ViewAnimations.startRotation(mImgRefresh, 1500);


        PermissionHelper.requestBluetoothPermissions(mContext, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                bindRequested = true;
                Intent intent = new Intent(mContext, BleService.class);
                getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });

        initSearch();

        // The title long-press is hooked only while UnitSettings reports locked; once unlocked,
        // later view builds set no listener.
        if (!UnitSettings.isUnlocked()) {
            mTitle.getTeTitle().setOnLongClickListener(new View.OnLongClickListener() {
                private void handlePassword(String password) {
                    // Only an exact match with the fixed code has any effect. On a match the
                    // unlocked state is stored, Bluetooth is shut down and MainActivity restarts
                    // in a cleared task; any other input is ignored.
                    if ("555666".equals(password)) {
                        UnitSettings.setUnlocked(true);
                        BleManager.resetConnection();
                        BleManager.stopScan();
                        BleService.stopBleService(mContext);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }

                @Override
                public boolean onLongClick(View v) {
                    EditDialog.showDialog(mContext, this::handlePassword);
                    // Returning false leaves the long press unconsumed after the dialog opens.
                    return false;
                }
            });
        }
    }

    @Override
    public void onListMessage(ListEventMessage message) {
        super.onListMessage(message);
        int code = message.getCode();
        // Message 514 replaces the whole device list. An empty list leaves bleList empty, and the
        // display is still rebuilt.
        if (514 == code) {
            List<BleBean> list = message.getData();
            bleList.clear();
            if (list.size() > 0) {
                bleList.addAll(list);
            }
            updateList();
        }
    }

    @Override
    public void onMessage(DataEventMessage message) {
        super.onMessage(message);
        LogUtil.debug("---***--->1--->" + (message.getCode() == 37125));
        if (message.getCode() == 37124) {
            hideLoading();
            mRefresh.stopAll();
            // A 37124 message carries one BleBean. If its MAC is already in bleList, the method
            // returns before updateList, so a repeat is neither added again nor redrawn.
            BleBean ble = (BleBean) message.getData();
            LogUtil.debug("ble--->" + ble.getName());
            for (BleBean itemBean : bleList) {
                if (itemBean.getMac().equals(ble.getMac())) {
                    return;
                }
            }
            bleList.add(ble);
        } else if (message.getCode() == 37126) {
            hideLoading();
            return;
        } else if (message.getCode() == 37125) {
            hideLoading();
        } else if (message.getCode() == 1002) {
            showLoading();
            mRefresh.startRefresh();
            connectBle();
            return;
        } else {
            return;
        }
        updateList();
    }

    /**
     * Permissions are asked for on every pass, and a denial only stops the refresh animation. With
     * a bound service, the method disconnects all FastBleManager links, empties both lists and
     * calls stopSearch. If a bind was requested but the service has not connected yet, it only
     * stops the refresh; with no bind yet, it requests one.
     */
    public final void connectBle() {
        PermissionHelper.requestBluetoothPermissions(getActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                if (bindRequested) {
                    if (bleService != null) {
                        FastBleManager.disconnectAll();
                        bleList.clear();
                        filteredList.clear();
                        adapter.notifyDataSetChanged();
                        bleService.stopSearch();
                    } else {
                        mRefresh.stopAll();
                    }
                } else {
                    bindRequested = true;
                    Intent intent = new Intent(mContext, BleService.class);
                    mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                mRefresh.stopAll();
            }
        });
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.debug("mConnection-->onServiceConnected-->" + name.toString());
            // The binder is cast to BleService.LocalBinder, which only works when the service runs
            // in this process.
            bleService = (BleService.LocalBinder) service;
            bleService.doTask();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.debug("mConnection-->onServiceDisconnected-->" + name.toString());
        }
    };

    @Override
    public void onDestroyView() {
        // Unbinding here, before super, pairs with the bind made during view setup. Resetting the
        // flag and the binder lets the next view build bind again.
        if (bindRequested && getActivity() != null) {
            getActivity().unbindService(connection);
            bindRequested = false;
            bleService = null;
        }
        super.onDestroyView();
    }

    public final void initRecycler() {
        bleList = new ArrayList<>();
        filteredList = new ArrayList<>();
        adapter = new AdapterBleItem(filteredList);
        mRecycler.setLayoutManager(LayoutUtil.createVerticalLayoutManager(mContext));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes filteredList, the list the adapter shows, not bleList. A
                // tap disconnects a connected device and connects any other, showing loading while
                // it connects.
                BleBean bleBean = filteredList.get(position);
                UnitSettings.recordAction();
                if (FastBleManager.isConnected(bleBean.getMac())) {
                    FastBleManager.removeConnectBle(bleBean);
                } else {
                    showLoading();
                    FastBleManager.connectBle(bleBean);
                }
            }
        });
    }

    public final void initRefresh() {
        mRefresh.setPullNoneFooterView();
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                super.onRefresh(b);
                UnitSettings.recordAction();
                connectBle();
            }
        });
    }

    public final void initSearch() {
        mSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so text made only of spaces counts as empty and shows
                // every device.
                searchKeyword = s.toString().trim();
                updateList();
            }
        });
    }

    /**
     * bleList is sorted by BleBean's own ordering before filtering. Connected devices are inserted
     * at the front and always kept, even when their name misses the keyword; other devices are
     * appended only when their name contains the keyword, ignoring case. Because each connected
     * device goes to index 0, they end up in reverse order: sorted A, B, C with B and C connected
     * gives C, B, A.
     */
    public final void updateList() {
        filteredList.clear();

        Collections.sort(bleList, (o1, o2) -> o1.compareTo(o2));

        for (BleBean bleBean : bleList) {
            if (TextUtils.isEmpty(searchKeyword)) {
                addSorted(bleBean);
            } else {
                if (BleManager.isDeviceConnected(bleBean.getMac())) {
                    filteredList.add(0, bleBean);
                } else {
                    if (bleBean.getName().toLowerCase().contains(searchKeyword.toLowerCase())) {
                        addSorted(bleBean);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    public final void addSorted(BleBean bleBean) {
        if (BleManager.isDeviceConnected(bleBean.getMac())) {
            filteredList.add(0, bleBean);
        } else {
            filteredList.add(bleBean);
        }
    }

    @OnClick({R.id.id_ble_list_ok})
    public void onViewClicked() {
        // The dialog opens only when at least one connection exists or UnitSettings.allowEdit is
        // set; confirming it calls q(1) on the host IndexAct.
        if (FastBleManager.getConnectionList().size() >= 1 || UnitSettings.allowEdit) {
            ChangeBleStateDialog.showWithListener(mContext, new ChangeBleStateDialog.ConnectStateListener() {
                @Override
                public void onConfirmed() {
                    ((IndexAct) getActivity()).q(1);
                }
            }).showExtraStates();
        }
    }
}
