/*
 * Shows battery protection items in a three-column grid, with a footer whose button posts a bus
 * event. initView() must run first because it creates the list, the adapter and the footer. Each
 * event with code 532 pulls the current protection state from the active BLE connection and
 * rebuilds the list through refreshList().
 */
package yep.panel.solaire.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.e.app.event.DataEventMessage;
import app.util.EventBusUtil;
import app.util.LayoutUtil;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.ProtectionItemBean;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.adapter.AdapterProtection;

public class FmSingleProtection extends BaseFm {

    public static Fragment newInstance() {
        return new FmSingleProtection();
    }

    @BindView(R.id.id_single_protection_recycler)
    public RecyclerView mRecycler;
    /**
     * Filled and emptied in place by refreshList(); this same list instance is passed to the
     * adapter in initView().
     */
    public List<ProtectionItemBean> items;
    public AdapterProtection adapter;
    public ProtectionBean protectionBean;

    @Override
    public boolean shouldKeepAlive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_single_protection;
    }

    @Override
    public void initView() {
        mRecycler.setLayoutManager(LayoutUtil.createGridLayoutManager(mContext, 3));

        items = new ArrayList<>();
        adapter = new AdapterProtection(items);
        mRecycler.setAdapter(adapter);


        // Inflating with a null parent means the footer root's layout parameters from XML are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_single_protection_bottom,null);
        adapter.addFooterView(view);
        // The footer click only posts event code 10001 on the bus; whatever subscribes to that
        // code acts on it.
        view.findViewById(R.id.id_single_protection_to_history).setOnClickListener(v ->
                EventBusUtil.postMessage(new DataEventMessage<>(10001))
        );
    }

    public final void refreshList() {
        items.clear();
        // A null protection state leaves the list empty rather than failing, so the grid then
        // shows only the footer.
        if (protectionBean != null) items.addAll(protectionBean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(DataEventMessage message) {
        super.onMessage(message);
        if (message.getCode() == 532) {
            // Replaces any earlier state; if getProtectionState() returns null, refreshList()
            // empties the grid.
            this.protectionBean = FastBleManager.getActiveConnection().getProtectionState();
            refreshList();
        }
    }
}
