/*
 * Shows one row per cell voltage string with a 1-based index, the value suffixed with V, and a
 * wave widget; rows whose balance flag is set start a fade and turn the wave yellow.
 */
package yep.panel.solaire.view.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import c.e.a.o.animation.ViewAnimations;

import com.ixreno.lib_base.view.widget.WaveView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

public class AdapterCell extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Per-position flags, read only while isBalanceStatesEnabled is true; both fields are public
     * and set from outside.
     */
    public boolean[] balanceStates;
    public boolean isBalanceStatesEnabled = false;

    public AdapterCell(@Nullable List<String> data) {
        super(R.layout.adapter_cell,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        helper.setText(R.id.id_cell_item_index,String.valueOf(helper.getLayoutPosition()+1));
        helper.setText(R.id.id_cell_item_num,item+"V");
        WaveView wv = helper.getView(R.id.id_cell_item_wave);
        wv.setProgress(80);
        wv.setWavePaintColor(Color.parseColor("#57FFFD"));
        try{
            // An array shorter than the list just skips the extra positions. A null array with the
            // flag enabled throws a NullPointerException, which the catch logs while the row keeps
            // its default colour.
            if(isBalanceStatesEnabled&&balanceStates.length>helper.getLayoutPosition()&&balanceStates[helper.getLayoutPosition()]){
                ViewAnimations.startFade(helper.getView(R.id.id_cell_item_group));
                wv.setWavePaintColor(ContextCompat.getColor(mContext,R.color.color_yellow));
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

}
