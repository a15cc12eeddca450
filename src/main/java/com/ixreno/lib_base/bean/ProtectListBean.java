/*
 * Turns a protection code of '0' and '1' characters into a list of eleven BaoCuoBean entries, one
 * per index of the name and shortName tables. Each entry is marked set or clear and stamped with
 * the current time.
 */
package com.ixreno.lib_base.bean;

import app.resources.ResourceIds;
import app.util.DataFormatUtils;
import app.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报错
 */
public class ProtectListBean implements Serializable {
    public static final int[] name = {
            ResourceIds.str_baohu_0,
            ResourceIds.str_baohu_1,
            ResourceIds.str_baohu_2,
            ResourceIds.str_baohu_3,
            ResourceIds.str_baohu_4,
            ResourceIds.str_baohu_5,
            ResourceIds.str_baohu_6,
            ResourceIds.str_baohu_7,
            ResourceIds.str_baohu_8,
            ResourceIds.str_baohu_9,
            ResourceIds.str_baohu_10

    };
    /**
     * Read at the same index as name, so both arrays must keep the same length and order.
     */
    public static final int[] shortName = {
            ResourceIds.str_baohu_0_short,
            ResourceIds.str_baohu_1_short,
            ResourceIds.str_baohu_2_short,
            ResourceIds.str_baohu_3_short,
            ResourceIds.str_baohu_4_short,
            ResourceIds.str_baohu_5_short,
            ResourceIds.str_baohu_6_short,
            ResourceIds.str_baohu_7_short,
            ResourceIds.str_baohu_8_short,
            ResourceIds.str_baohu_9_short,
            ResourceIds.str_baohu_10_short
    };
    private List<BaoCuoBean> list;

    /**
     * 将保护码补齐到12位后逆序，逐位判断各保护项是否触发（"1"为触发）。
     */
    public static ProtectListBean get(String b , String sn, String code){
        code = DataFormatUtils.padLeftZeros(code, 12);
        StringBuffer sb = new StringBuffer(code);
        // After the reverse, index 0 is the code's last character. Example: "101" pads to
        // "000000000101" and reverses to "101000000000", so entries 0 and 2 are set and the rest
        // are clear.
        String[] nums = (sb.reverse().toString()).split("");
        List<BaoCuoBean> list = new ArrayList<BaoCuoBean>();
        // The loop covers only name.length, eleven, entries, so for a 12-character code the
        // leftmost character is never read; any character other than "1" counts as clear.
        for(int i = 0; i< name.length;i++){
            if(nums[i].equals("1")){
                // sn is passed before b, and each entry calls nowDateTime separately.
                list.add(new BaoCuoBean(sn, b, name[i], shortName[i], true, DateUtil.nowDateTime()));
            }else {
                list.add(new BaoCuoBean(sn, b, name[i], shortName[i], false, DateUtil.nowDateTime()));
            }
        }
        ProtectListBean pb = new ProtectListBean();
        pb.setList(list);
        return pb;
    }

    public List<BaoCuoBean> getList() {
        return list;
    }

    public void setList(List<BaoCuoBean> list) {
        this.list = list;
    }
}
