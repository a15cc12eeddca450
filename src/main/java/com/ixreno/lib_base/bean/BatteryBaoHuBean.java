/*
 * Parses a hex protection frame into a list of eleven BaoHuBean entries, one per 16-bit count.
 * Each entry is paired with the matching labels from two parallel resource-id arrays. getBLEBH
 * drops a fixed header and trailer, then walks the payload two bytes at a time in the order of the
 * arrays.
 */
package com.ixreno.lib_base.bean;

import app.resources.ResourceIds;
import app.util.HexUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 电池保护串
public class BatteryBaoHuBean implements Serializable {
    /**
     * Parallel to nameResIds: index k in both arrays labels the k-th word of the payload, so the
     * two must keep the same length and order.
     */
    public static int[] nameShortResIds=new int[]{
      ResourceIds.str_baohu_10_short,ResourceIds.str_baohu_8_short, ResourceIds.str_baohu_9_short,ResourceIds.str_baohu_0_short,ResourceIds.str_baohu_1_short,
      ResourceIds.str_baohu_4_short,ResourceIds.str_baohu_5_short,ResourceIds.str_baohu_6_short, ResourceIds.str_baohu_7_short,
      ResourceIds.str_baohu_2_short,ResourceIds.str_baohu_3_short
    };
    public static int[] nameResIds=new int[]{
    ResourceIds.str_baohu_10,ResourceIds.str_baohu_8, ResourceIds.str_baohu_9,ResourceIds.str_baohu_0,ResourceIds.str_baohu_1,
    ResourceIds.str_baohu_4,ResourceIds.str_baohu_5,ResourceIds.str_baohu_6, ResourceIds.str_baohu_7,
    ResourceIds.str_baohu_2,ResourceIds.str_baohu_3
   };
    /**
     * Returns the shared static array itself, so any change a caller makes is seen everywhere.
     */
    public static int[] getNameShorts(){
        return nameShortResIds;
    }
    private List<BaoHuBean> list;

    public static BatteryBaoHuBean getBLEBH(String data) {
        BatteryBaoHuBean battSx = new BatteryBaoHuBean();
        byte[] bytes = HexUtil.hexToBytes(data);
        // Drops 4 leading and 3 trailing bytes. The rest must hold at least 22 bytes, or the loop
        // throws ArrayIndexOutOfBoundsException.
        byte[] bytes1 = Arrays.copyOfRange(bytes, 4, bytes.length - 3);
        List<BaoHuBean> list = new ArrayList<>();
        // each value is a big-endian 16-bit word
        for (int i = 0; i < nameResIds.length * 2; i += 2) {
            // For example, bytes 0x01 and 0x2C give (1<<8)+44 = 300. The 0xFF masks keep bytes
            // above 0x7F from turning negative.
            int mRowNum =((bytes1[i] & 0xFF)<<8)+(bytes1[i + 1] & 0xFF);
            BaoHuBean baoHuBean = new BaoHuBean(nameShortResIds[i / 2],nameResIds[i / 2], String.valueOf(mRowNum));
            list.add(baoHuBean);
        }
        battSx.setList(list);
        return battSx;
    }


    public List<BaoHuBean> getList() {
        return list;
    }

    public void setList(List<BaoHuBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BLEBaoHuBean{" +
                "list=" + list +
                '}';
    }
}
