/*
 * Robolectric tests drive page 0 of the index screen from the app's start: listing scanned
 * devices, filtering them, refreshing, connecting and disconnecting, choosing a connection mode
 * and unlocking from the title. Before each test, BatteryPollTest.emptyRadio runs and four
 * simulated devices are added to the BleManager singleton. launch runs the splash, points
 * IndexAct's bindService at a BleService built here, and returns the pager's first item. The other
 * helpers read or drive that page through its views. Connections, the connect state and the unlock
 * flag are reached through static calls, so @After clears the unlock flag.
 */
package yep.panel.solaire.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.battery.BatteryPollTest;
import app.ble.battery.FastBleManager;
import app.ble.ui.ChangeBleStateDialog;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ixreno.lib_base.view.widget.SwitchView;
import com.lib.ble.BleService;
import com.lib.ble.bean.ConnectState;
import com.lib.ble.view.activity.ChangeBleConnectMoreStateAct;
import com.lib.ble.view.activity.ChangeBleConnectMoreStateAct2;

import config.app.unit.UnitSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.activity.IndexAct;
import yep.panel.solaire.view.activity.MainActivity;

/** Page 0 of IndexAct: scan list, connect, connection mode and unlock, on simulated devices. */
@RunWith(RobolectricTestRunner.class)
public class FmBleListTest {
    /**
     * Granted only by launch(true). It covers both the older Bluetooth permissions and the newer
     * scan, advertise and connect ones, plus location; deniedPermissionsBindNothing withholds them
     * all.
     */
    private static final String[] PERMISSIONS = {"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each launch call, so tests can click views on the index screen itself and read the
     * intents it starts.
     */
    private IndexAct index;

    @Before
    public void devicesInRange() {
        // The names differ in case so the filter's case handling shows. The fourth device has a
        // null name and must never reach filteredList. Every handler returns null for any frame
        // written to it.
        BleManager radio = BleManager.getInstance();
        BatteryPollTest.emptyRadio();
        radio.addSimulatedDevice(new BleDevice("Solar Alpha", "5A:00:00:00:00:01", -50, new byte[0]), data -> null);
        radio.addSimulatedDevice(new BleDevice("SOLAR beta", "5A:00:00:00:00:02", -75, new byte[0]), data -> null);
        radio.addSimulatedDevice(new BleDevice("Gamma", "5A:00:00:00:00:03", -65, new byte[0]), data -> null);
        radio.addSimulatedDevice(new BleDevice(null, "5A:00:00:00:00:04", -40, new byte[0]), data -> null);
    }

    @After
    public void relock() {
        // The unlock is set through a static call, so without this reset
        // titleLongPressUnlocksOnlyWith555666 would leave later tests unlocked.
        UnitSettings.setUnlocked(false);
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due by then. idle(0)
        // runs only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Splash, then IndexAct on page 0. Robolectric binds without creating the service: the test creates it. */
    private FmBleList launch(boolean grant) {
        // With no grant, deniedPermissionsBindNothing expects no bound connection and no service
        // on the page.
        if (grant) shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the splash start its next activity, whose intent is read back from the splash's
        // shadow below.
        idle(2500);
        ServiceController<BleService> service = Robolectric.buildService(BleService.class);
        // Registers the binder from this BleService's onBind for the service's component name, so
        // a bindService call from IndexAct gets this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class), service.get().onBind(null));
        index = Robolectric.buildActivity(IndexAct.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The service is created only if something bound to it, so with denied permissions it
        // stays uncreated.
        if (!shadowOf(app).getBoundServiceConnections().isEmpty()) service.create();
        // Gives the scan time to report the simulated devices before the page is read.
        idle(1500);
        return (FmBleList) index.pagerAdapter.getItem(0);
    }

    /**
     * Idles 100 ms so pending connection and adapter updates settle. It then returns the names of
     * the rows attached to the RecyclerView, in on-screen order; rows that are not laid out are
     * left out.
     */
    private static List<String> shown(FmBleList page) {
        idle(100);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < page.mRecycler.getChildCount(); i++) names.add(text(page.mRecycler.getChildAt(i), R.id.id_adapter_ble_name));
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The position is a child index among the attached rows, so it matches the adapter position
     * only while the list is not scrolled.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
    }

    /** ButterKnife's click debounce is lifted by a posted runnable, so each click idles. */
    private static void ok(FmBleList page) {
        page.getView().findViewById(R.id.id_ble_list_ok).performClick();
        idle(0);
    }

    /**
     * Drags from y=5 to y=300 in twelve 25-pixel moves, all stamped with the same time, which is
     * enough travel to fire the refresh layout's pull-to-refresh.
     */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        for (int y = 25; y <= 300; y += 25) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    @Test
    public void scanListsNamedDevicesFiltersAndRescans() {
        FmBleList page = launch(true);
        assertNotNull(page.bleService);
        assertTrue(shown(page).containsAll(Arrays.asList("Solar Alpha", "Gamma", "SOLAR beta")));
        // The unnamed device, whose MAC ends in 04, is dropped even though it has the strongest
        // signal (-40).
        assertFalse(page.filteredList.stream().anyMatch(b -> b.getMac().endsWith("04")));
        // Leading and trailing spaces are ignored and case doesn't matter. "  solar " keeps "Solar
        // Alpha" and "SOLAR beta" in list order and drops "Gamma".
        page.mSearchEd.setText("  solar ");
        assertEquals(Arrays.asList("Solar Alpha", "SOLAR beta"), shown(page));

        // Pull to refresh drops the connection and the list, then the rescan refills it.
        tapRow(page.mRecycler, 0);
        // Gives the tapped device time to connect before the connection count is checked.
        idle(100);
        assertEquals(1, FastBleManager.getConnectionList().size());
        pull(page.mRefresh);
        // The list is cleared at once, before any idle, and the rescan fills it again during the
        // next 2000 ms.
        assertTrue(page.filteredList.isEmpty());
        idle(2000);
        assertTrue(FastBleManager.getConnectionList().isEmpty());
        assertEquals(Arrays.asList("Solar Alpha", "SOLAR beta"), shown(page));

        // So does the index screen's refresh button, with loading shown until a device is found.
        index.findViewById(R.id.id_index_refresh).performClick();
        // The newest dialog right after the click is the loading dialog. It must close once the
        // rescan finds devices.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(page.filteredList.isEmpty());
        idle(2000);
        assertFalse(loading.isShowing());
        assertEquals(Arrays.asList("Solar Alpha", "SOLAR beta"), shown(page));
    }

    @Test
    public void deniedPermissionsBindNothing() {
        FmBleList page = launch(false);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertNull(page.bleService);
        assertTrue(shown(page).isEmpty());
    }

    @Test
    public void tapConnectsConnectedFirstAndTapAgainDisconnects() {
        FmBleList page = launch(true);
        page.mSearchEd.setText("solar");
        assertEquals(Arrays.asList("Solar Alpha", "SOLAR beta"), shown(page));
        // Under the "solar" filter, row 1 is "SOLAR beta".
        tapRow(page.mRecycler, 1);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // shown idles 100 ms, during which the connection completes, the loading dialog closes and
        // the connected device moves to the top.
        assertEquals(Arrays.asList("SOLAR beta", "Solar Alpha"), shown(page));
        assertFalse(loading.isShowing());
        View row = page.mRecycler.getChildAt(0);
        assertEquals(index.getString(R.string.str_connected), text(row, R.id.id_adapter_ble_state));
        assertTrue(((SwitchView) row.findViewById(R.id.id_adapter_ble_switch)).checked);
        assertEquals("SOLAR beta", FastBleManager.getConnectionList().get(0).getName());

        // Row 0 is now the connected "SOLAR beta". Tapping it again disconnects, and the list goes
        // back to filtered order with that device shown as connectable in row 1.
        tapRow(page.mRecycler, 0);
        assertEquals(Arrays.asList("Solar Alpha", "SOLAR beta"), shown(page));
        assertTrue(FastBleManager.getConnectionList().isEmpty());
        assertEquals(index.getString(R.string.str_connectable), text(page.mRecycler.getChildAt(1), R.id.id_adapter_ble_state));
    }

    @Test
    public void connectionModeDialogAndGroupingScreen() {
        FmBleList page = launch(true);
        Dialog before = ShadowDialog.getLatestDialog();
        // With no connections, OK opens no dialog, so the latest dialog is still the one from
        // before.
        ok(page);
        assertSame(before, ShadowDialog.getLatestDialog());
        page.mSearchEd.setText("solar");
        shown(page);
        tapRow(page.mRecycler, 0);
        shown(page);
        // Connected "Solar Alpha" stays at row 0, so row 1 is "SOLAR beta" and both end up
        // connected.
        tapRow(page.mRecycler, 1);
        idle(100);
        assertEquals(2, FastBleManager.getConnectionList().size());

        ok(page);
        ChangeBleStateDialog dialog = (ChangeBleStateDialog) ShadowDialog.getLatestDialog();
        // Option 1 sets series mode and closes the dialog.
        dialog.findViewById(R.id.id_change_ble_connect_state_1).performClick();
        assertEquals(ConnectState.STATE_SERIES, FastBleManager.getConnectState());
        assertFalse(dialog.isShowing());
        // Page 1 once the dashboard is in the pager.
        assertEquals(1, index.mPager.getCurrentItem());

        ok(page);
        ChangeBleStateDialog again = (ChangeBleStateDialog) ShadowDialog.getLatestDialog();
        // Each OK builds a fresh dialog instead of showing the old one again.
        assertNotSame(dialog, again);
        again.findViewById(R.id.id_change_ble_connect_state_3).performClick();
        Intent grouping = shadowOf(index).getNextStartedActivity();
        assertEquals(ChangeBleConnectMoreStateAct2.class.getName(), grouping.getComponent().getClassName());
        // Robolectric only records the intent, so the grouping screen is built from it here.
        // Storing it as ChangeBleConnectMoreStateAct means Act2 is a subtype of that class.
        ChangeBleConnectMoreStateAct act = Robolectric.buildActivity(ChangeBleConnectMoreStateAct2.class, grouping).setup().get();
        idle(100);
        // Both connections start in group 1, and clicking the first one moves one of them into
        // group 2.
        assertEquals(2, act.group1.getList().size());
        act.group1.recycler.getChildAt(0).performClick();
        assertEquals(1, act.group2.getList().size());
        // Confirming saves series-parallel mode, stores group 1 as the pending connections and
        // group 2 as the disconnected ones, and finishes the screen.
        act.findViewById(R.id.id_more_state_confirm).performClick();
        assertEquals(ConnectState.STATE_SERIES_PARALLEL, FastBleManager.getConnectState());
        assertEquals(act.group1.getList(), FastBleManager.getPendingConnections());
        assertEquals(act.group2.getList(), FastBleManager.getDisconnectedConnections());
        assertTrue(act.isFinishing());
    }

    private static void enterPassword(String password) {
        // Assumes the newest dialog is the password prompt that the title long press just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_view_ed_pwd)).setText(password);
        dialog.findViewById(R.id.id_view_te_confirm).performClick();
    }

    @Test
    public void titleLongPressUnlocksOnlyWith555666() {
        FmBleList page = launch(true);
        page.mTitle.getTeTitle().performLongClick();
        // A wrong password leaves the unit locked and the index screen open.
        enterPassword("123456");
        assertFalse(UnitSettings.isUnlocked());
        assertFalse(index.isFinishing());

        page.mTitle.getTeTitle().performLongClick();
        enterPassword("555666");
        assertTrue(UnitSettings.isUnlocked());
        assertTrue(index.isFinishing());
        Intent restart = shadowOf(index).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Exact equality, so the restart intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // After the restart the title no longer asks.
        Dialog last = ShadowDialog.getLatestDialog();
        // The unlock flag is still set, since @After has not yet run. So on the relaunched page, a
        // long press on the title opens no new dialog.
        FmBleList restarted = launch(true);
        restarted.mTitle.getTeTitle().performLongClick();
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
