/*
 * Shows each cell voltage as the cell label, its 1-based position, a colon and the value with "v";
 * cells whose balance flag is set get a balance background.
 */
package yep.panel.solaire.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

public class AdapterMoveVoltageItem extends BaseQuickAdapter<String,BaseViewHolder> {


    public boolean balanceStates[];
    public boolean isBalanceStatesEnabled = false;
    public AdapterMoveVoltageItem(@Nullable List<String> data) {
        super(R.layout.adapter_more_voltage_item,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {


        helper.setText(R.id.id_voltage_item_te,mContext.getString(R.string.str_cell)+" "+(helper.getLayoutPosition() + 1) +": "+item+"v");
        // The background is cleared first, so a recycled row loses an earlier highlight before the
        // flag is checked.
        helper.setBackgroundRes(R.id.id_voltage_item_bg,0);
        try{
            // Positions at or beyond the array length stay unhighlighted; any exception is logged
            // and the row keeps its cleared background.
            if(isBalanceStatesEnabled&&balanceStates.length>helper.getLayoutPosition()&&balanceStates[helper.getLayoutPosition()]){
                helper.setBackgroundRes(R.id.id_voltage_item_bg,R.mipmap.img_voltage_item_balance);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passing null turns highlighting off and any array turns it on; the caller then calls
     * notifyDataSetChanged to redraw.
     */
    public void setBalanceStates(boolean[] balanceStates) {
        this.balanceStates = balanceStates;
        this.isBalanceStatesEnabled = balanceStates==null?false:true;

    }
}
