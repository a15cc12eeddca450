/*
 * Robolectric tests of page 1 (the dashboard, which lists every connected battery) and page 2 (one
 * battery's tabs), each started from the splash. Some tests enter demo mode through a drawer item.
 * Others connect a simulated battery whose handler logs each written frame in writes as hex and
 * answers a few fixed requests with canned replies. Assertions check the displayed values and the
 * order of written frames. Demo mode, the lock, the temperature unit and connections are reached
 * through static calls, so tearDown resets them and destroys the activity after every test.
 */
package yep.panel.solaire.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.battery.BatteryPollTest;
import app.ble.battery.FastBleManager;
import app.util.DeviceNameCache;
import app.util.HexUtil;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ixreno.lib_base.bean.BleBean;
import com.lib.ble.BleService;

import config.app.unit.UnitSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.activity.IndexAct;
import yep.panel.solaire.view.activity.MainActivity;

/** Pages 1 (dashboard) and 2 (one battery), from the app's start, in demo mode and with a simulated battery. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * BASIC is a request frame that the simulated battery answers. A MOS switch must be followed
     * by this read.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:12", BASIC = "DDA50300FFFD77";
    /**
     * Every frame written to the simulated battery, as hex, in write order. The tests match on
     * prefixes and positions.
     */
    private final List<String> writes = new ArrayList<>();
    /**
     * Kept so tearDown can pause, stop and destroy IndexAct. It is set only by launch, which every
     * test calls first.
     */
    private ActivityController<IndexAct> controller;
    private IndexAct index;

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void startEmpty() {
        BatteryPollTest.emptyRadio();
    }

    private void launch() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the splash start IndexAct, whose intent is then read from the splash's shadow.
        idle(2500);
        controller = Robolectric.buildActivity(IndexAct.class, shadowOf(splash).getNextStartedActivity()).setup();
        index = controller.get();
        // Runs what setup already posted, without moving the clock forward.
        idle(0);
    }

    private void demo() {
        // Drawer item 2 enters demo mode. The check below expects the pager on page 1 after 2000
        // ms.
        index.findViewById(R.id.id_drawer_item_2).performClick();
        idle(2000);
        assertEquals(1, index.mPager.getCurrentItem());
    }

    /**
     * BatteryPollTest.reply gives the reply for a register and its data as hex. This converts it
     * to the bytes the simulated device returns.
     */
    private static byte[] reply(String register, String data) {
        return HexUtil.hexToBytes(BatteryPollTest.reply(register, data));
    }

    /** A JBD battery at 26.4 V, 5 A, 80 %, charge and discharge on, protection bits 0 and 1. */
    private void connectBattery() {
        // Only the three exact request frames get data replies. A frame starting with DD5AE1 gets
        // an empty E1 reply, and anything else gets null.
        BleManager.getInstance().addSimulatedDevice(new BleDevice("BMS-P", MAC, -60, new byte[0]), data -> {
            String hex = HexUtil.bytesToHex(data);
            writes.add(hex);
            if (hex.equals(BASIC)) return reply("03", "0A5001F41F402710000C2C7000000000000320500308020BA50BAF");
            if (hex.equals("DDA50400FFFC77")) return reply("04", "0CE50CE60CE70CE80CE90CEA0CEB0CEC");
            if (hex.equals("DDA5AA00FF5677")) return reply("AA", "00010000000000000000000000000000000000000002");
            return hex.startsWith("DD5AE1") ? reply("E1", "") : null;
        });
        // Created directly, without a binding from IndexAct, before connectBle is called.
        Robolectric.buildService(BleService.class).create();
        FastBleManager.connectBle(new BleBean("BMS-P", MAC, -60));
        // Gives the connection and the polling of the canned replies 6 seconds before any page is
        // read.
        idle(6000);
    }

    /**
     * Measures and lays out the list at 1080×1920 so it binds view holders; without this,
     * findViewHolderForAdapterPosition can return null. An id of 0 returns the whole row instead
     * of a view inside it.
     */
    private static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private FmDetailSingle single() {
        return (FmDetailSingle) index.pagerAdapter.getItem(2);
    }

    /** Page 2, then its History tab, as the user opens them: the tab's page resumes when shown. */
    private FmSingleHistory historyTab() {
        index.q(2);
        single().mTabBottom.getChildAt(2).performClick();
        // Runs the posted tab switch so the History page is shown and resumed before it is
        // returned.
        idle(0);
        return (FmSingleHistory) single().adapter.getItem(2);
    }

    @After
    public void tearDown() {
        // Disconnects everything and idles so the disconnect callbacks run, then resets the static
        // settings so the next test starts in live mode, unlocked and in Celsius.
        BleManager.getInstance().disconnectAllDevice();
        idle(100);
        if (UnitSettings.demoMode) UnitSettings.exitDemoMode();
        UnitSettings.locked = false;
        UnitSettings.setFahrenheit(false);
        controller.pause().stop().destroy();
    }

    @Test
    public void dashboardMergesBatteriesAndPicksStateAndRow() {
        launch();
        demo();
        FmDetail fm = (FmDetail) index.pagerAdapter.getItem(1);
        // Demo mode gives three batteries, and the top view shows them merged: 13.2V and standby.
        assertEquals(3, fm.adapter.getItemCount());
        assertEquals("13.2V", fm.mTopView.voltageText.getText().toString());
        assertEquals(index.getString(R.string.str_standby), fm.mTopView.stateText.getText().toString());
        UnitSettings.setFahrenheit(true);
        // With Fahrenheit on, tapping the temperature makes the state panel show temperature in ℉.
        fm.mTopView.tempText.performClick();
        assertEquals(index.getString(R.string.str_temp), fm.mTopView.stateKey.getText().toString());
        assertTrue(fm.mTopView.stateValue.getText().toString().endsWith("℉"));
        // Position 1 with id 0 clicks the whole row, which makes list entry 1 the current
        // connection.
        row(fm.mRecycler, 1, 0).performClick();
        assertSame(FastBleManager.getConnectionList().get(1), FastBleManager.getCurrentConnection());
        assertEquals("Panel Solaire 002", ((TextView) row(fm.mRecycler, 1, R.id.id_adapter_detail_more_item_name)).getText().toString());
    }

    @Test
    public void renameWritesFrameKeepsAndShowsName() {
        launch();
        connectBattery();
        index.q(1);
        FmDetail fm = (FmDetail) index.pagerAdapter.getItem(1);
        // Renamed twice, so the second round shows that a new name replaces a stored one in both
        // the cache and the row.
        for (String name : Arrays.asList("Solar", "Roof")) {
            row(fm.mRecycler, 0, R.id.id_adapter_detail_more_item_name).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.id_view_ed_pwd)).setText(name);
            dialog.findViewById(R.id.id_view_te_confirm).performClick();
            // Gives the rename frame and the refresh after it time to finish before the name is
            // checked.
            idle(1600);
            assertEquals(name, DeviceNameCache.getNameByMac(MAC, null));
            assertEquals(name, ((TextView) row(fm.mRecycler, 0, R.id.id_adapter_detail_more_item_name)).getText().toString());
        }
        // Checks the frame for the first name: the FFAA0705 prefix followed by the bytes of
        // "Solar" in hex.
        assertTrue(writes.stream().anyMatch(w -> w.startsWith("FFAA0705" + HexUtil.bytesToHex("Solar".getBytes()))));
        assertEquals(index.getString(R.string.str_rename_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowArrowOpensSingleTabsSwitchAndBackReturns() {
        launch();
        demo();
        FmDetail fm = (FmDetail) index.pagerAdapter.getItem(1);
        // The arrow inside row 2 opens page 2 and makes list entry 2 the current connection.
        row(fm.mRecycler, 2, R.id.id_adapter_detail_more_item_to_single).performClick();
        assertEquals(2, index.mPager.getCurrentItem());
        assertSame(FastBleManager.getConnectionList().get(2), FastBleManager.getCurrentConnection());
        FmDetailSingle single = single();
        // Ordered 2, 0, 1 so each click moves the pager away from the tab it is on.
        for (int tab : new int[]{2, 0, 1}) {
            single.mTabBottom.getChildAt(tab).performClick();
            assertEquals(tab, single.mPager.getCurrentItem());
        }
        single.getView().findViewById(R.id.id_detail_single_back).performClick();
        assertEquals(1, index.mPager.getCurrentItem());
    }

    @Test
    public void protectionGridShowsFlagsAndFooterOpensCounters() {
        launch();
        connectBattery();
        FmDetailSingle single = single();
        FmSingleProtection protection = (FmSingleProtection) single.adapter.getItem(0);
        // Eleven flag items. The footer follows them at position 11.
        assertEquals(11, protection.items.size());
        // Bits 0 and 1 are set: orange; the other nine grey (the placeholder short names are not CUV/COV).
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            ImageView img = (ImageView) row(protection.mRecycler, i, R.id.id_adapter_protection_img);
            // Samples the pixel at (0, 0) of each icon's bitmap to read its tint.
            colours.add(((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(0, 0));
        }
        assertEquals(Arrays.asList(0xFFFF9800, 0xFFFF9800), colours.subList(0, 2));
        assertEquals(9, Collections.frequency(colours, 0xFFBDBDBD));
        // The footer in row 11 opens tab 3, the protection counters.
        row(protection.mRecycler, 11, R.id.id_single_protection_to_history).performClick();
        assertEquals(3, single.mPager.getCurrentItem());
        FmSingleBH counters = (FmSingleBH) single.adapter.getItem(3);
        assertEquals("1", ((TextView) row(counters.mRecycler, 0, R.id.id_adapter_bao_hu_value)).getText().toString());
        assertEquals("2", ((TextView) row(counters.mRecycler, 10, R.id.id_adapter_bao_hu_value)).getText().toString());
    }

    @Test
    public void singleShowsValuesAndSwitchWritesMosThenRereads() {
        launch();
        connectBattery();
        FmSingle fm = (FmSingle) single().adapter.getItem(1);
        assertEquals("26.4", fm.mTeVoltage.getText().toString());
        assertTrue(fm.mSwitchCharge.checked);
        // While locked, tapping the charge switch must write no DD5AE1 frame within 300 ms.
        UnitSettings.locked = true;
        // Cleared so that only frames written from here on count.
        writes.clear();
        fm.mSwitchCharge.performClick();
        idle(300);
        assertFalse(writes.stream().anyMatch(w -> w.startsWith("DD5AE1")));
        UnitSettings.locked = false;
        fm.mSwitchDischarge.performClick();
        idle(1000);
        // orElse(null) gives indexOf -1 when no MOS frame was written, which fails the next check.
        int mos = writes.indexOf(writes.stream().filter(w -> w.startsWith("DD5AE1")).findFirst().orElse(null));
        assertTrue(mos >= 0);
        // The frame written right after the MOS frame must be the BASIC read, so the screen reads
        // the state back.
        assertEquals(BASIC, writes.get(mos + 1));
    }

    @Test
    public void historyQueriesStoreForPickedPeriod() {
        launch();
        connectBattery();
        FmSingleHistory fm = historyTab();
        // The connection produced one stored record, whose voltage is 26.4.
        assertEquals(1, fm.detailList.size());
        assertEquals(26.4f, (Float) fm.X_Data_Voltage[0], 0.001f);
        // The voltage chart draws its point in the series colour.
        Bitmap chart = Bitmap.createBitmap(fm.mChart1.getWidth(), fm.mChart1.getHeight(), Bitmap.Config.ARGB_8888);
        fm.mChart1.draw(new Canvas(chart));
        int[] pixels = new int[chart.getWidth() * chart.getHeight()];
        chart.getPixels(pixels, 0, chart.getWidth(), 0, 0, chart.getWidth(), chart.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == 0xFFA34F9A));
        fm.mTeShowState.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(2, fm.searchType);
        assertEquals(index.getString(R.string.str_history_state_yesterday), fm.mTeShowState.getText().toString());
        assertEquals(0, fm.detailList.size());
        fm.mTeShowState.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 9, 9);
        assertEquals(10, fm.searchType);
        assertEquals(1, fm.detailList.size());
    }

    @Test
    public void historyWithoutConnectionDrawsNothing() {
        launch();
        FmSingleHistory fm = historyTab();
        // The History page resumes even with no battery, and it loads no records and leaves
        // timeLine null.
        assertTrue(fm.isResumed());
        assertNull(FastBleManager.getActiveConnection());
        assertTrue(fm.detailList.isEmpty());
        assertNull(fm.timeLine);
    }
}
