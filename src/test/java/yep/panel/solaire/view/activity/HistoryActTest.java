/*
 * Goes from the splash to IndexAct and turns on demo mode with drawer item 2, which connects three
 * mock batteries. It stores three BatteryDetailBean rows for two MAC addresses, then builds
 * HistoryAct from the intent that drawer item 3 fired. batteryDetails holds only the titled
 * device's rows, and voltages and timeLabels are indexed to match. Picking another device in the
 * chooser reloads all three. The finally block leaves demo mode and tears down IndexAct, after
 * which a HistoryAct with no connection finishes at once.
 */
package yep.panel.solaire.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.BaseApp;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.view.widget.CheckDialog;

import config.app.unit.UnitSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import yep.panel.solaire.R;

/** HistoryAct, from the drawer, charts the first connected battery's stored rows, the chooser switches device; no connection closes it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void store(String mac, String voltage, String date) {
        BatteryDetailBean bean = new BatteryDetailBean();
        bean.setMac(mac);
        bean.setTotalVoltage(voltage);
        bean.setResidualCapacity("40.0");
        bean.setTemperature("25.0");
        bean.setResidualCapacityPercentage("80");
        bean.setInstDate(date);
        BaseApp.getApp().getBox(BatteryDetailBean.class).put(bean);
    }

    @Test
    public void chartsTheChosenDevice() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 2500 ms is enough for the splash's delayed start of IndexAct to fire.
        idle(2500);
        ActivityController<IndexAct> indexController = Robolectric.buildActivity(IndexAct.class, shadowOf(splash).getNextStartedActivity()).setup();
        IndexAct index = indexController.get();
        // Runs tasks posted during setup without moving the clock.
        idle(0);
        index.findViewById(R.id.id_drawer_item_2).performClick();
        // Drawer item 2 enters demo mode, and 2000 ms lets the demo batteries and their loading
        // dialog finish.
        idle(2000);
        // Two rows go to the ...42 device and one to ...41. The stored date 2026-12-13 10:16:00
        // comes back as the label "13 10:16", day then hour and minute.
        store("11:22:33:42", "13.1", "2026-12-13 10:15:00");
        store("11:22:33:42", "13.2", "2026-12-13 10:16:00");
        store("11:22:33:41", "12.9", "2026-12-13 10:17:00");
        try {
            // Drawer item 3 starts HistoryAct; item 4 shows page 4.
            index.findViewById(R.id.id_drawer_item_3).performClick();
            // Only the intent is captured here, and HistoryAct is built from it further on, so
            // IndexAct stays live and drawer item 4 can still switch its pager.
            Intent started = shadowOf(index).getNextStartedActivity();
            assertEquals(HistoryAct.class.getName(), started.getComponent().getClassName());
            idle(0);
            index.findViewById(R.id.id_drawer_item_4).performClick();
            assertEquals(4, index.mPager.getCurrentItem());
            ActivityController<HistoryAct> historyController = Robolectric.buildActivity(HistoryAct.class, started).setup();
            HistoryAct history = historyController.get();
            // The first connected battery is Panel Solaire 003, and its two rows show that it is
            // the ...42 device.
            assertEquals("Panel Solaire 003", history.titleView.getTitleRight());
            assertEquals(2, history.batteryDetails.size());
            // voltages holds boxed values, hence the Float cast. Index 1 is the later stored row
            // at 13.2.
            assertEquals(13.2f, (Float) history.voltages[1], 0.001f);
            assertEquals("13 10:16", history.timeLabels[1]);

            history.titleView.getRightTitle().performClick();
            CheckDialog dialog = (CheckDialog) ShadowDialog.getLatestDialog();
            // Measures and lays out the chooser list so view holders exist. AT_MOST lets the list
            // size itself to its rows within 1920.
            dialog.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            dialog.recyclerView.layout(0, 0, 1080, 1920);
            // Position 1 is Panel Solaire 002, the ...41 device with a single row at 12.9.
            dialog.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("Panel Solaire 002", history.titleView.getTitleRight());
            assertEquals(1, history.batteryDetails.size());
            assertEquals(12.9f, (Float) history.voltages[0], 0.001f);
            historyController.pause().stop().destroy();
        } finally {
            // Sits in finally so that demo mode and its mock connections, which are static and
            // shared across tests, are cleared even when an assertion fails.
            UnitSettings.exitDemoMode();
            indexController.pause().stop().destroy();
        }
        // With no connections left, HistoryAct has no device to chart and finishes during setup.
        assertEquals(0, FastBleManager.getConnectionList().size());
        HistoryAct none = Robolectric.buildActivity(HistoryAct.class).setup().get();
        assertTrue(none.isFinishing());
    }
}
