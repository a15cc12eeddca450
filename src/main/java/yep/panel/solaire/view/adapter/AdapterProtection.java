/*
 * Binds protection items to rows showing a name and a state icon chosen from the item's state and
 * its short key.
 */
package yep.panel.solaire.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixreno.lib_base.bean.ProtectionItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import yep.panel.solaire.R;

public class AdapterProtection extends BaseQuickAdapter<ProtectionItemBean,BaseViewHolder> {
    public AdapterProtection(@Nullable List<ProtectionItemBean> data) {
        super(R.layout.adapter_protection,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProtectionItemBean item) {




        // Items built from plain strings carry no name id (0) and no short id (0 or -1).
        helper.setText(R.id.id_adapter_protection_value,item.getNameId()!=0?mContext.getString(item.getNameId()):item.getName());


        // The key comes from a string resource when its id is positive, otherwise from the plain
        // nameShort field.
        String key = item.getNameShortId()>0?mContext.getString(item.getNameShortId()):item.getNameShort();

        // State 1 picks a coloured icon: green_1 for CUV, green_2 for COV, orange for any other
        // key. Any other state is gray: gray_1 for CUV and gray_2 otherwise, COV included.
        helper.setImageResource(R.id.id_adapter_protection_img,item.getState()==1? "CUV".equals(key)?R.mipmap.img_single_protection_green_1:"COV".equals(key)?R.mipmap.img_single_protection_green_2:R.mipmap.img_single_protection_orange:"CUV".equals(key)?R.mipmap.img_single_protection_gray_1:R.mipmap.img_single_protection_gray_2);
    }
}
