/*
 * Lists BatteryConnection items as cards. Each card has a name, a background that marks whether it
 * is FastBleManager's active connection, and a nested list of per-cell voltages. The nested
 * adapter is created the first time a view is bound and reused on later binds with new data and
 * balance states. A tap on any nested row is forwarded through OnPositionClickListener with the
 * outer card's position.
 */
package yep.panel.solaire.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.LayoutUtil;
import app.ble.battery.BatteryConnection;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.view.widget.RecyclerViewAtRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

public class AdapterMoreVoltage extends BaseQuickAdapter<BatteryConnection,BaseViewHolder> {


    /**
     * Optional; the nested click handler checks it for null before calling it.
     */
    public AdapterMoreVoltage.OnPositionClickListener listener;

    public AdapterMoreVoltage(@Nullable List<BatteryConnection> data) {
        super(R.layout.adapter_more_voltage,data);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final BatteryConnection item) {




        helper.setText(R.id.id_adapter_more_item_name,item.getName());

        // Compares MACs with FastBleManager.getActiveConnection(); a match gets the "on"
        // background.
        helper.setBackgroundRes(R.id.id_adapter_more_item_group,FastBleManager.getActiveConnection().getMac().equals(item.getMac())?R.mipmap.img_voltage_more_voltage_on_bg:R.mipmap.img_voltage_more_voltage_off_bg);
        // Without voltage or detail data the nested list is emptied and the bind stops early.
        RecyclerViewAtRecycleView rv = helper.getView(R.id.id_adapter_more_item_recycler);
        if(item.getVoltage()==null||item.getBatteryDetail()==null){
            if (rv.getAdapter()!=null){
                ((AdapterMoveVoltageItem)rv.getAdapter()).setNewData(null);
            }
            return;
        }
        AdapterMoveVoltageItem adapter;
        // The first bind of a view builds the nested adapter and its layout manager. Later binds
        // of the same recycled view reuse that adapter and only swap in this item's voltage list.
        if (rv.getAdapter()==null){
            adapter = new AdapterMoveVoltageItem(item.getVoltage().getList());
            rv.setLayoutManager(LayoutUtil.createVerticalLayoutManager(mContext));
            rv.setAdapter(adapter);
        }else{
            adapter = (AdapterMoveVoltageItem)rv.getAdapter();
            adapter.setNewData(item.getVoltage().getList());
        }

        // A null array from the detail turns balance highlighting off in the nested list.
        adapter.setBalanceStates(item.getBatteryDetail().getBalanceStates());
        adapter.notifyDataSetChanged();
        // Replaced on every bind. It reads helper.getLayoutPosition() at click time, so the
        // reported value is the outer card's current position, not the tapped nested row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(listener!=null){
                    listener.onPositionClick(helper.getLayoutPosition());
                }
            }
        });

        helper.addOnClickListener(R.id.id_adapter_more_item_recycler);
    }

    /**
     * Static accessor for the adapter's listener, which is null until setListener is called.
     */
    public static AdapterMoreVoltage.OnPositionClickListener getListener(AdapterMoreVoltage adapter){
        return adapter.listener;
    }

    public interface OnPositionClickListener{
        void onPositionClick(int p);
    }

    public void setListener(AdapterMoreVoltage.OnPositionClickListener listener) {
        this.listener = listener;
    }
}
