/*
 * Binds BaoHuBean items to adapter_bao_hu rows, each showing a context-resolved name, a times
 * value, one of three images that cycle by row position, and a divider.
 */
package yep.panel.solaire.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixreno.lib_base.bean.BaoHuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

/**
 * 保护
 */

public class AdapterBaoHu extends BaseQuickAdapter<BaoHuBean,BaseViewHolder> {

    public AdapterBaoHu(@Nullable List<BaoHuBean> data) {
        super(R.layout.adapter_bao_hu, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaoHuBean item) {

        // The title needs the adapter's context because getAllName takes mContext to resolve the
        // name.
        helper.setText(R.id.id_adapter_bao_hu_title,item.getAllName(mContext));
        helper.setText(R.id.id_adapter_bao_hu_value,item.getTimes());


        // Images repeat every three rows by layout position: position 0 gets image 1, position 4
        // gives 4%3=1 and gets image 2, and position 5 gets image 3.
        if(helper.getLayoutPosition()%3==0){
            helper.setImageResource(R.id.id_adapter_bao_hu_img,R.mipmap.img_detail_bottom_1);
        }else if(helper.getLayoutPosition()%3==1){
            helper.setImageResource(R.id.id_adapter_bao_hu_img,R.mipmap.img_detail_bottom_2);
        }
        else if(helper.getLayoutPosition()%3==2){
            helper.setImageResource(R.id.id_adapter_bao_hu_img,R.mipmap.img_detail_bottom_3);
        }

        // The divider shows on every row except the last one, whose position equals
        // mData.size()-1 (setGone's flag means visible).
        helper.setGone(R.id.id_adapter_bao_hu_line,helper.getLayoutPosition()!=mData.size()-1);
    }
}
