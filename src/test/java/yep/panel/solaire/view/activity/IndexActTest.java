/*
 * Drives MainActivity and IndexAct under Robolectric's paused main looper, moving its clock by
 * hand to run the splash delay, the drawer slide and the demo timers. Each test instance registers
 * itself on the default EventBus and records every DataEventMessage, so the refresh button and
 * demo mode are checked by the codes they post. All three tests use launch, and click draws frames
 * after each tap so the drawer animations finish. IndexAct.exitPending is static and is reset
 * before each test.
 */
package yep.panel.solaire.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;

import app.ble.battery.BatteryConnection;
import app.ble.battery.FastBleManager;
import app.util.AutoSizeUtils;

import c.e.app.event.DataEventMessage;

import config.app.unit.UnitSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yep.panel.solaire.R;

/** Start, drawer and back, and demo mode, through MainActivity and IndexAct. */
@RunWith(RobolectricTestRunner.class)
public class IndexActTest {
    /**
     * Filled by onEvent on the posting thread. JUnit makes a new instance per test, so each test
     * starts with an empty list.
     */
    private final List<DataEventMessage> events = new ArrayList<>();

    @Subscribe
    public void onEvent(DataEventMessage message) {
        events.add(message);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
        // Static exit state is reset so each test's back presses start with no exit pending.
        IndexAct.exitPending = false;
    }

    @After
    public void stopListening() {
        // Without this the default EventBus would keep this instance, and later tests' events
        // would land in its list.
        EventBus.getDefault().unregister(this);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Launches the splash and follows it to the index screen. */
    private static IndexAct launch() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash finishes between 2400 and 2500 ms: it is still open at 2400 and finishing by
        // 2500.
        idle(2400);
        assertFalse(splash.isFinishing());
        idle(100);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexAct.class.getName(), next.getComponent().getClassName());
        IndexAct index = Robolectric.buildActivity(IndexAct.class, next).setup().get();
        // Runs the work IndexAct posted during setup so its first state is in place.
        idle(0);
        return index;
    }

    /** Clicks, then draws frames for half a second so the drawer's slide runs. */
    private static void click(IndexAct index, int id) {
        index.findViewById(id).performClick();
        // A 1 by 1 bitmap is enough because nothing drawn is inspected. The draws only drive the
        // frame-based slide, 30 frames at 16 ms, about 480 ms.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            index.getWindow().getDecorView().draw(canvas);
            idle(16);
        }
    }

    @Test
    public void splashOpensIndexOnFirstPageWithDrawerClosed() {
        IndexAct index = launch();
        assertEquals(0, index.mPager.getCurrentItem());
        assertFalse(index.mDrawer.isDrawerOpen(Gravity.LEFT));
        assertTrue(FastBleManager.getConnectionList().isEmpty());
        // AutoSize adapted the activity: the 750-unit design width spans the screen.
        assertEquals(index.getResources().getDisplayMetrics().widthPixels, AutoSizeUtils.dpToPx(index, 750), 1f);
    }

    @Test
    public void drawerRefreshAndBack() {
        IndexAct index = launch();
        click(index, R.id.id_index_menu_open);
        assertTrue(index.mDrawer.isDrawerOpen(Gravity.LEFT));
        // Item 5 needs a connection or demo mode; without either only the toast shows.
        click(index, R.id.id_drawer_item_5);
        assertEquals(index.getString(R.string.str_t_connect), ShadowToast.getTextOfLatestToast());
        // The drawer closes even though item 5 does nothing beyond the toast.
        assertFalse(index.mDrawer.isDrawerOpen(Gravity.LEFT));
        click(index, R.id.id_index_refresh);
        // Refresh posts code 1002. Only the last event is checked, since launch and earlier clicks
        // may already have posted others.
        assertEquals(1002, events.get(events.size() - 1).getCode());
        // Volume keys are not back presses.
        assertFalse(index.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit toast. The second one, with an exit already
        // pending, finishes IndexAct.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(index.getString(R.string.str_finish_app), ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(index.isFinishing());
    }

    @Test
    public void demoModeSeedsThreeBatteriesAndLeaves() {
        IndexAct index = launch();
        click(index, R.id.id_index_menu_open);
        // A plain click with no frame drawing, so the loading dialog can be caught while it is
        // still showing.
        index.findViewById(R.id.id_drawer_item_2).performClick();
        assertTrue(UnitSettings.demoMode);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        List<BatteryConnection> connections = FastBleManager.getConnectionList();
        // The list runs from 003 at index 0 to 001 at index 2.
        assertEquals(3, connections.size());
        assertEquals("Panel Solaire 003", connections.get(0).getName());
        BatteryConnection first = connections.get(2);
        assertEquals("Panel Solaire 001", first.getBatteryDetail().getName());
        // 13.2 is the total voltage in the demo basic-info frame each battery receives.
        assertEquals("13.2", first.getBatteryDetail().getTotalVoltage());
        // The demo cell frame has a zero length byte; its eight cells still come through.
        assertEquals(8, first.getVoltage().getList().size());
        // Codes 37121..37123 count into slots 0..2 and code 532 into slot 3. Three of each matches
        // the three demo batteries.
        int[] perCode = new int[4];
        for (DataEventMessage e : events) {
            if (e.getCode() >= 37121 && e.getCode() <= 37123) perCode[e.getCode() - 37121]++;
            if (e.getCode() == 532) perCode[3]++;
        }
        assertEquals("[3, 3, 3, 3]", Arrays.toString(perCode));

        // The service tick does not purge the mock connections.
        FastBleManager.flushWrites();
        assertEquals(3, FastBleManager.getConnectionList().size());
        // The loading dialog closes within 2000 ms of entering demo mode.
        idle(2000);
        assertFalse(loading.isShowing());

        click(index, R.id.id_index_menu_open);
        // A second press on item 2 leaves demo mode, clears the mock-data flag and drops every
        // connection.
        click(index, R.id.id_drawer_item_2);
        assertFalse(UnitSettings.demoMode);
        assertFalse(FastBleManager.useMockData);
        assertTrue(FastBleManager.getConnectionList().isEmpty());
    }
}
