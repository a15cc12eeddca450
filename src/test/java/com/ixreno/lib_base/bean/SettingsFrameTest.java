/*
 * Builds write frames from four settings models and compares their hex text with fixed frames.
 * MYSetItemBean reads its code from ProtectItemMap, and BlueCatSetItemBean is written by tapping a
 * row in its CheckDialog picker. SuperPowerParameterItem writes a single register, and
 * LBParameterBean is parsed from a reply frame and then edited. The tests run under a plain
 * Application rather than the manifest's.
 */
package com.ixreno.lib_base.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import c.e.app.protect.ProtectItemMap;

import com.ixreno.lib_base.bean.blue.cat.BlueCatSetItemBean;
import com.ixreno.lib_base.bean.lb.LBParameterBean;
import com.ixreno.lib_base.bean.lb.LBParameterItemBean;
import com.ixreno.lib_base.bean.my.MYSetItemBean;
import com.ixreno.lib_base.bean.super_power.SuperPowerParameterItem;
import com.ixreno.lib_base.view.widget.CheckDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The write frames the settings models build (CRC16/Modbus, low byte first). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsFrameTest {

    @Test
    public void myFrameCarriesPayloadAndCrc() {
        // Registers the code that this item's key is looked up by before its frame is built.
        ProtectItemMap.put("CELL_OV_Protect", "0201");
        MYSetItemBean item = MYSetItemBean.get("100E", "CELL_OV_Protect", 0, 1000, 3, "V");
        // The expected frame carries 420e, which is 3650 = 0x0E42 (3.65 in thousandths) low byte
        // first.
        item.setChangeValue("3.65");
        assertEquals("7ea122010202420e8194aa55", item.getChangeWrite().toLowerCase());
    }

    /** BlueCat's picker (CheckDialog) lists start..end inclusive; the tapped row becomes the write. */
    @Test
    public void blueCatPickedRowBecomesTheWriteFrame() {
        BlueCatSetItemBean item = new BlueCatSetItemBean(0x10, "0E10", "mV", "t", "V", true);
        // The picker rows run from 0 to 8 inclusive, hence 9, in steps of 0.5 shown with 2
        // decimals. Row 7 is 7 × 0.5 = "3.50".
        item.setSelect(0, 8, 0.5f, 2);
        item.select(Robolectric.setupActivity(Activity.class), null);
        CheckDialog dialog = (CheckDialog) ShadowDialog.getLatestDialog();
        // Lays out the list so that findViewHolderForAdapterPosition returns holders, because it
        // finds none before a layout pass.
        dialog.recyclerView.layout(0, 0, 1000, 4000);
        assertEquals(9, dialog.adapter.getItemCount());
        dialog.recyclerView.findViewHolderForAdapterPosition(7).itemView.performClick(); // "3.50" V
        // 3.50 V is written as 3500 mV = 0x0DAC, high byte first here. The tap also dismisses the
        // dialog.
        assertEquals("A5A5001000100001020DACADBD", item.getChangeWrite().toUpperCase());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void superPowerWritesOneRegister() {
        SuperPowerParameterItem item = SuperPowerParameterItem.get("n", "0068", "0000");
        // The frame uses Modbus function 0x10 at address 0068, with one register (0001) and byte
        // count 02, carrying 1.5 as 1500 = 0x05DC.
        assertEquals("0110006800010205DCAC71", item.getWrite("1.5").toUpperCase());
    }

    @Test
    public void lbOptionsAndEdits() {
        // From this payload the bean reads 16 = 0x10 cells and 0FA0 = 4000 as capacity 400.0, one
        // tenth per unit. 3A0143 opens the frame and 0A0D closes it.
        String data = "10" + "10" + "04" + "0FA0" + "0000000000000000000000000000" + "02" + "00" + "00"
                + "00" + "00" + "01" + "0000000000000000";
        LBParameterBean bean = LBParameterBean.get("3A0143" + data + "0A0D");
        assertEquals(16, bean.getBatteryNum());
        assertEquals("400.0", bean.getCapacity());
        assertEquals("176", bean.getLists().get(11).getValue());
        assertEquals("100", bean.getLists().get(16).getValue());
        LBParameterItemBean capacity = bean.getLists().get(3);
        // At the same tenth scale 12.5 becomes 125 = 0x007D, written as four hex digits.
        capacity.setDataChange("12.5");
        assertEquals("007D", capacity.getDataChange().toUpperCase());
    }
}
