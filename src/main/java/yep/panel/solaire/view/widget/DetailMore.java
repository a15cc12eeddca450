/*
 * A multi-device panel that lists battery connections in a RecyclerView, lets the user choose the
 * current one, rename one, and switch the group between series and parallel. Row taps hand the
 * chosen BatteryConnection to FastBleManager and re-read the detail bean; child-view taps open an
 * EditDialog whose result queues a rename write and, after a delay, updates the local name, the
 * name cache and event listeners. The two image buttons form a toggle, each swapping both icons
 * and setting the connect state. Adapter positions index straight into devices, so that list and
 * the adapter's data must stay in step.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.battery.BatteryConnection;
import app.ble.battery.BleHelper;
import app.ble.battery.FastBleManager;
import app.ble.bean.BleWriteTask;
import app.util.DeviceNameCache;
import app.util.EventBusUtil;
import app.util.FrameBuilder;
import app.util.LayoutUtil;
import app.util.ToastUtil;
import c.e.a.p.dialog.EditDialog;

import c.e.app.event.DataEventMessage;

import com.ixreno.lib_base.view.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.ble.bean.ConnectMoreDetailBean;
import com.lib.ble.bean.ConnectState;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.adapter.AdapterMoreDetail;

public class DetailMore extends LinearLayout implements View.OnClickListener {
    public TitleView titleView;
    public DetailMoreTopView topView;
    public RecyclerView recyclerView;
    public ImageView cButton;
    public ImageView bButton;
    public Context context;
    public List<BatteryConnection> devices;
    public AdapterMoreDetail adapter;
    public ConnectMoreDetailBean detailBean;

    public DetailMore(Context context) {
        this(context,null);
    }

    public DetailMore(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout must be inflated before initViews looks up its children, and initViews must
        // run before initAdapter, which uses recyclerView.
        LayoutInflater.from(context).inflate(R.layout.fm_detail_more, this);
        initViews();
        initAdapter();
    }

    public void initAdapter() {
        devices = new ArrayList<>();
        adapter = new AdapterMoreDetail(devices);
        recyclerView.setLayoutManager(LayoutUtil.createVerticalLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Taps on a whole row select that device; taps on child views inside a row go to
        // onItemChildClick and start a rename.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });


        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final BatteryConnection device = devices.get(position);
        FastBleManager.setCurrentConnection(device);
        // After the current connection changes, the detail bean is re-read and the whole list
        // redrawn, so the row showing the old selection updates too.
        setMessage();
        adapter.notifyDataSetChanged();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final BatteryConnection device = devices.get(position);
        // The dialog is prefilled with the device's present name and hands the entered text to
        // renameDevice.
        EditDialog dialog = EditDialog.showDialog(context, editText -> {
            renameDevice(device, adapter, editText);
        });
        dialog.setContent(context.getString(R.string.str_please_name), device.getName());
        dialog.setTitle(R.string.str_change_device_name);
    }

    private void renameDevice(BatteryConnection device, BaseQuickAdapter adapter, final String name) {
        final BatteryConnection d = device;
        // Queued ahead of other writes; the name bytes use the platform default charset and are
        // wrapped by FrameBuilder.
        BleHelper.enqueueWriteFirst(new BleWriteTask(device, FrameBuilder.buildFrame(name.getBytes()), 1234));
        // The local name, cache entry, event and toast are applied 1500 ms later on the thread
        // that created this Handler, while the title below changes at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                d.getBleBean().setName(name);
                adapter.notifyDataSetChanged();
                DeviceNameCache.addDeviceName(d.getMac(), name);
                // Posts a DataEventMessage with a fixed code so other subscribers can react to the
                // new name.
                EventBusUtil.postMessage(new DataEventMessage<>(37140));
                ToastUtil.showToast(context, R.string.str_rename_success);
            }
        }, 1500);
        titleView.setTitle(name);
    }


    public final void initViews() {
        titleView = findViewById(R.id.id_detail_more_title);
        topView = findViewById(R.id.id_detail_more_top);
        recyclerView = findViewById(R.id.id_detail_more_recycler);
        cButton = findViewById(R.id.id_detail_more_c);
        bButton = findViewById(R.id.id_detail_more_b);
        cButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // state stays null for a click from any other view, and setMessage still runs in that
        // case.
        ConnectState state = null;
        if (v.getId() == R.id.id_detail_more_c) {
            cButton.setImageResource(R.mipmap.img_c_on);
            bButton.setImageResource(R.mipmap.img_b_off);

            // Series and parallel are exclusive: each branch turns its own icon on and the other
            // off before updating FastBleManager.
            state = ConnectState.STATE_SERIES;
            FastBleManager.setConnectState(state);
        } else if (v.getId() == R.id.id_detail_more_b) {
            cButton.setImageResource(R.mipmap.img_c_off);
            bButton.setImageResource(R.mipmap.img_b_on);
            state = ConnectState.STATE_PARALLEL;
            FastBleManager.setConnectState(state);
        }
        setMessage();
    }

    /**
     * Stores the latest bean from FastBleManager in detailBean for later reads.
     */
    public void setMessage() {
        detailBean = FastBleManager.getConnectMoreDetail();
    }


}
