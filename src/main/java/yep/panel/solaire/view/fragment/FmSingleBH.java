/*
 * Lists a battery's protection entries in a vertical RecyclerView. initViews creates
 * protectionList and passes that same list object to AdapterBaoHu. On event 37123 the fragment
 * reads the latest BatteryBaoHuBean from FastBleManager. refreshList then refills the shared list
 * in place and notifies the adapter.
 */
package yep.panel.solaire.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.e.app.event.DataEventMessage;

import app.util.LayoutUtil;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.bean.BaoHuBean;
import com.ixreno.lib_base.bean.BatteryBaoHuBean;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;
import yep.panel.solaire.view.adapter.AdapterBaoHu;

public class FmSingleBH extends BaseFm {


    public static Fragment newInstance() {
        FmSingleBH fm = new FmSingleBH();
        return fm;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_single_bh;
    }

    @BindView(R.id.id_single_bh_recycler)
    public RecyclerView mRecycler;

    public List<BaoHuBean> protectionList;

    public BatteryBaoHuBean batteryBaoHu;


    public AdapterBaoHu adapter;


    @Override
    public void initViews() {
        mRecycler.setLayoutManager(LayoutUtil.createVerticalLayoutManager(mContext));

        // This list object is shared with the adapter below, so later updates change its contents
        // instead of replacing it.
        protectionList = new ArrayList<>();

        adapter = new AdapterBaoHu(protectionList);
        mRecycler.setAdapter(adapter);

    }

    public final void refreshList() {     //refresh List
        // Clearing first means a null batteryBaoHu leaves an empty list rather than the entries
        // from the previous reading.
        protectionList.clear();
        if (batteryBaoHu != null) {
            protectionList.addAll(batteryBaoHu.getList());
        }
        // A full data-set notification is used because the whole list may have changed in length
        // and contents.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(DataEventMessage event) {
        super.onMessage(event);


        if (event.getCode() == 37123) {
            batteryBaoHu = FastBleManager.getBatteryBaoHu();
            refreshList();
        }


    }


}
