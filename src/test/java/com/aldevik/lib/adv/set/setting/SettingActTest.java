/*
 * Drives SettingAct against a simulated battery registered with BleManager: answer keeps a
 * register map, logs every frame in requests, serves reads from the map and stores writes into it.
 * Each test opens the activity from MainActivity after a connection and idles the main looper
 * until the first reads finish. It then taps rows, switches or buttons and checks both the shown
 * text and the exact run of frames sent. disconnect drops the connection so the next test starts
 * from a fresh radio.
 */
package com.aldevik.lib.adv.set.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.battery.BatteryPollTest;
import app.ble.battery.FastBleManager;
import app.util.HexUtil;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ixreno.lib_base.bean.AdvancedBean;
import com.ixreno.lib_base.bean.BleBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yep.panel.solaire.R;
import yep.panel.solaire.view.activity.MainActivity;

/** SettingAct on a simulated JBD battery that keeps its registers and answers reads and writes. */
@RunWith(RobolectricTestRunner.class)
public class SettingActTest {
    /**
     * The simulated device and the BleBean given to connectBle share this address, so the
     * connection reaches answer.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:02";
    /**
     * Every single write is expected between these two frames; being DD5A frames, they also pass
     * through answer's write branch.
     */
    private static final String OPEN = "DD5A00025678FF3077", CLOSE = "DD5A01022828FFAD77";
    /**
     * Register to 16-bit value: seeded in setup and updated by each write, so a read-back returns
     * what was written; an unseeded register reads as 0.
     */
    private final Map<Integer, Integer> registers = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private BleDevice device;
    private ActivityController<SettingAct> controller;
    private SettingAct act;

    /**
     * Runs everything due on the main looper within ms of virtual time, including the simulated
     * radio's delayed replies.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Byte 2 is taken as the register number for every frame type, after the frame is logged.
     */
    private byte[] answer(byte[] data) {
        String hex = HexUtil.bytesToHex(data);
        requests.add(hex);
        int register = data[2] & 0xFF;
        if (hex.startsWith("DDA5")) {
            // Register 3 always gets this fixed block, whatever the map holds.
            if (register == 3) return HexUtil.hexToBytes(BatteryPollTest.reply("03", "0A5001F41F402710000C2C7000000000000320500308020BA50BAF"));
            return HexUtil.hexToBytes(BatteryPollTest.reply(String.format("%02X", register), String.format("%04X", registers.getOrDefault(register, 0))));
        }
        // A write stores hex characters 8 to 12, so DD5A24020E10FFBC77 puts 0x0E10 = 3600 into
        // register 0x24.
        if (hex.startsWith("DD5A")) registers.put(register, Integer.parseInt(hex.substring(8, 12), 16));
        // Writes are acknowledged under their own register; any other frame gets an empty reply
        // under register 7.
        return HexUtil.hexToBytes(BatteryPollTest.reply(String.format("%02X", hex.startsWith("DD5A") ? register : 7), ""));
    }

    @Before
    public void openFromConnectedBattery() {
        BatteryPollTest.emptyRadio();
        // MainActivity only launches: SettingAct.launch(main) records an intent that
        // getNextStartedActivity hands back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 3650 shows as row 0's 3.650V, 0x0205 as rows 2 and 5 (2S, 5S), and 0xFC18, signed -1000,
        // as -10.00A on row 24.
        registers.put(0x24, 3650);
        registers.put(0x3D, 0x0205);
        registers.put(0x18, 3231);
        registers.put(0x28, 0xFC18);
        registers.put(0x2D, 0x0005);
        registers.put(0x2E, 0x0003);
        registers.put(0x10, 10000);
        registers.put(0xAB, 5000);
        device = new BleDevice("BMS-S1", MAC, -60, new byte[0]);
        // The device is added before connectBle, and the one-second idle lets the connection
        // finish before SettingAct starts reading.
        BleManager.getInstance().addSimulatedDevice(device, this::answer);
        FastBleManager.connectBle(new BleBean("BMS-S1", MAC, -60));
        idle(1000);
        SettingAct.launch(main);
        controller = Robolectric.buildActivity(SettingAct.class, shadowOf(main).getNextStartedActivity()).setup();
        act = controller.get();
        // About 60 reads at some 130 ms each: the table, the switch blocks, the calibration page.
        idle(9000);
    }

    /** The radio stand-in and the connection list are shared by the tests of this class. */
    @After
    public void disconnect() {
        BleManager.getInstance().disconnectAllDevice();
        idle(500);
    }

    /**
     * Passes only if the frames appear back to back in this order; the failure message prints the
     * whole log.
     */
    private void assertSent(String... frames) {
        assertTrue(requests.toString(), Collections.indexOfSubList(requests, Arrays.asList(frames)) >= 0);
    }

    /**
     * A tall layout binds rows down to position 24; an unbound position gives a null holder and
     * this throws.
     */
    private String rowText(int position) {
        RecyclerView list = act.advancedFragment.rootView.findViewById(R.id.id_advanced_set_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.id_adapter_advanced_setting_value)).getText().toString();
    }

    /** Taps a row and confirms the edit dialog with the given text. */
    private void editRow(int position, String text) {
        rowText(position);
        RecyclerView list = act.advancedFragment.rootView.findViewById(R.id.id_advanced_set_recycler);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_view_change_parament_value)).setText(text);
        dialog.findViewById(R.id.id_view_change_parament_but_yes).performClick();
        idle(2000);
    }

    @Test
    public void parameterTableReadsEveryRow() {
        // Each row's getWrite frame must be in the log, so every row was read during setup.
        for (AdvancedBean bean : act.advancedFragment.beans) assertTrue(requests.contains(bean.getWrite()));
        assertEquals("3.650V", rowText(0));
        assertEquals("2S", rowText(2));
        assertEquals("5S", rowText(5));
        assertEquals("50.0℃", rowText(12));
        assertEquals("-10.00A", rowText(24));
    }

    @Test
    public void editWritesTheRowFrameAtOnceOrOnSend() {
        editRow(0, "3.6");
        // Immediate mode: 3.6 becomes 3600 in register 0x24, between OPEN and CLOSE, then read
        // back, so the row shows 3.600V.
        assertSent(OPEN, "DD5A24020E10FFBC77", CLOSE, "DDA52400FFDC77");
        assertEquals("3.600V", rowText(0));
        // The shared delay register: this row is its high byte, the low byte comes from row 5.
        editRow(2, "3");
        // 3 replaces the high byte while row 5's 5 stays low, giving 0x0305.
        assertSent(OPEN, "DD5A3D020305FFB977", CLOSE, "DDA53D00FFC377");
        assertEquals("3S", rowText(2));

        act.findViewById(R.id.id_set_batch).performClick();
        editRow(12, "45");
        // A blank entry; after Send no frame may write register 0x19.
        editRow(13, "");
        assertFalse(requests.contains("DD5A18020C6DFF6D77"));
        act.findViewById(R.id.id_set_send).performClick();
        idle(2000);
        assertSent(OPEN, "DD5A18020C6DFF6D77", CLOSE, "DDA51800FFE877");
        // Batch mode sends nothing before Send and the held edit exactly once after it.
        assertEquals(1, Collections.frequency(requests, "DD5A18020C6DFF6D77"));
        assertFalse(requests.stream().anyMatch(r -> r.startsWith("DD5A19")));
        assertEquals("45.0℃", rowText(12));
    }

    @Test
    public void functionSwitchesFlipOneBitAndWriteTheBlock() {
        act.findViewById(R.id.id_set_indicator_2).performClick();
        idle(2000);
        FmSettingRight right = act.rightFragment;
        assertSent("DDA52D00FFD377", "DDA52E00FFD277");
        // With 0x2D = 0x0005, item 0 is 1 and item 1 is 0.
        assertEquals(13, right.items.size());
        assertEquals("1", right.items.get(0).getValue());
        assertEquals("0", right.items.get(1).getValue());
        assertEquals("1", right.items.get(6).getValue());
        RecyclerView list = right.rootView.findViewById(R.id.id_set_right_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        // Flipping item 1 sets bit 1, 0x0005 to 0x0007, then both blocks are read again.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_adapter_set_right_state).performClick();
        idle(2000);
        assertSent(OPEN, "DD5A2D020007FFCA77", CLOSE, "DDA52D00FFD377", "DDA52E00FFD277");
        assertEquals("1", right.items.get(1).getValue());
        // Batch: the switch flips at once, the block is written on Send.
        act.findViewById(R.id.id_set_batch).performClick();
        list.layout(0, 0, 1000, 10000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_adapter_set_right_state).performClick();
        idle(2000);
        // In batch mode the item shows 0 at once; clearing bit 0 of 0x0007 gives 0x0006, held
        // until Send.
        assertEquals("0", right.items.get(0).getValue());
        assertFalse(requests.contains("DD5A2D020006FFCB77"));
        act.findViewById(R.id.id_set_send).performClick();
        idle(2000);
        assertSent(OPEN, "DD5A2D020006FFCB77", CLOSE, "DDA52D00FFD377", "DDA52E00FFD277");
    }

    @Test
    public void calibrationWritesAndClosesOnDisconnect() {
        // The calibration page is filled from setup's reads: 10000 as 100.00, 5000 as 50.00, and
        // the device name.
        act.findViewById(R.id.id_set_indicator_3).performClick();
        FmCalibration page = act.calibrationFragment;
        EditText nominal = page.rootView.findViewById(R.id.id_change_ed_2);
        assertEquals("100.00", nominal.getText().toString());
        assertEquals("50.00", ((EditText) page.rootView.findViewById(R.id.id_change_ed_6)).getText().toString());
        assertEquals("BMS-S1", ((EditText) page.rootView.findViewById(R.id.id_change_ed_1)).getText().toString());
        // 120 is written as 12000 (0x2EE0) to register 0x10.
        nominal.setText("120");
        page.rootView.findViewById(R.id.id_change_but_2).performClick();
        idle(2000);
        ((EditText) page.rootView.findViewById(R.id.id_change_ed_4)).setText("125");
        page.rootView.findViewById(R.id.id_change_but_4).performClick();
        idle(2000);
        assertSent(OPEN, "DD5A10022EE0FEE077", CLOSE);
        assertSent(OPEN, "DD5AAE02000CFF4477", CLOSE);
        page.rootView.findViewById(R.id.id_release_mos).performClick();
        // The dialog stays up until the write to 0x0A and the read of register 3 complete.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(2000);
        assertSent(OPEN, "DD5A0A020300FFF177", CLOSE, "DDA50300FFFD77");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        page.rootView.findViewById(R.id.id_change_but_1).performClick();
        idle(2000);
        assertTrue(requests.contains("FFAA0706424D532D5331A0"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Full-charge capacity is bit 7 of the 0x2D block that the switches page read.
        page.fccSwitch.performClick();
        idle(2000);
        assertSent(OPEN, "DD5A2D020085FF4C77", CLOSE, "DDA52D00FFD377", "DDA52E00FFD277");
        assertTrue(page.fccSwitch.checked);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        BleManager.getInstance().disconnect(device);
        idle(500);
        assertTrue(act.isFinishing());
    }

    /** Saving or switching before the first reads is ignored, and leaving then is safe. */
    @Test
    public void tappingAndLeavingBeforeTheFirstReads() {
        // A second SettingAct with no idle, so none of its reads has been answered yet.
        SettingAct.launch(act);
        ActivityController<SettingAct> early = Robolectric.buildActivity(SettingAct.class, shadowOf(act).getNextStartedActivity()).setup();
        FmCalibration page = early.get().calibrationFragment;
        page.rootView.findViewById(R.id.id_change_but_2).performClick();
        page.fccSwitch.performClick();
        early.pause().stop().destroy();
        idle(4000);
        // Neither a 0x10 nor a 0x2D write may have gone out, even after idling past the destroy.
        assertFalse(requests.stream().anyMatch(r -> r.startsWith("DD5A10") || r.startsWith("DD5A2D")));
    }

    @Test
    public void leavingClearsTheQueueAndWritesTheClosingFrame() {
        controller.pause().stop().destroy();
        idle(500);
        // After destroy, the last frame on the radio must be this write, so no queued request
        // follows it.
        assertEquals("DD5A01020000FFFD77", requests.get(requests.size() - 1));
    }
}
