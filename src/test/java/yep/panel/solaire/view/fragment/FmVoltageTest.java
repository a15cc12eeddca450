/*
 * Checks the cell-voltage page reached through IndexAct's drawer, with one simulated battery or
 * the demo set of three. Each test starts from an empty radio, and leaveDemo resets the static
 * demo, mock-data, connection and write-queue state these tests change. page3 opens the page and
 * returns the FmVoltage at pager index 3. The tests then read its single or multi-battery view,
 * tap switches and check the frames the simulated device logged, or enter the settings password
 * and check the write queue and the started activity.
 */
package yep.panel.solaire.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.battery.BatteryPollTest;
import app.ble.battery.BleHelper;
import app.ble.battery.FastBleManager;
import app.ble.bean.BleWriteTask;
import app.util.HexUtil;

import com.aldevik.lib.adv.set.setting.SettingAct;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.activity.IndexAct;
import yep.panel.solaire.view.widget.VoltageMore;
import yep.panel.solaire.view.widget.VoltageSingle;

/** Page 3, cell voltages, from the splash through IndexAct's drawer item 5. */
@RunWith(RobolectricTestRunner.class)
public class FmVoltageTest {
    /**
     * The only two requests the simulated device answers with data; any other frame gets a fixed
     * short reply.
     */
    private static final String BASIC = "DDA50300FFFD77", CELLS = "DDA50400FFFC77";

    @Before
    public void startEmpty() {
        BatteryPollTest.emptyRadio();
    }

    /** Leaves no demo mode, connection or write behind for the next test. */
    @After
    public void leaveDemo() {
        // All of these are static, so a value left set would carry into the next test.
        UnitSettings.demoMode = false;
        FastBleManager.useMockData = false;
        FastBleManager.currentConnection = null;
        FastBleManager.getConnectionList().clear();
        BleHelper.cleanWrite();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static FmVoltage page3(IndexAct index) {
        // Drawer item 5 must select pager index 3.
        index.findViewById(R.id.id_drawer_item_5).performClick();
        idle(500);
        assertEquals(3, index.mPager.getCurrentItem());
        return (FmVoltage) index.pagerAdapter.getItem(3);
    }

    private static View row(RecyclerView list, int position) {
        // A row that is not laid out gives a null holder, and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Demo mode: three batteries on page 3. */
    private static VoltageMore demoPage3() {
        IndexAct index = FmAboutTest.launch(null);
        index.findViewById(R.id.id_drawer_item_2).performClick();
        idle(2000);
        // Drawer item 2 is tapped before page 3 is opened; the multi-battery view must then be
        // showing.
        VoltageMore more = page3(index).mMoreView;
        assertEquals(View.VISIBLE, more.getVisibility());
        return more;
    }

    @Test
    public void cellsOfOneBatteryAndItsSwitches() {
        List<String> requests = new ArrayList<>();
        // 26.40 V, no protection, both MOS on, 8 cells of 3.301 to 3.308 V
        String basic = BatteryPollTest.reply("03", "0A5001F41F402710000C2C7000000000000020500308020BA50BAF");
        String cells = BatteryPollTest.reply("04", "0CE50CE60CE70CE80CE90CEA0CEB0CEC");
        // Logs every frame and answers BASIC and CELLS with the replies above.
        BleManager.getInstance().addSimulatedDevice(new BleDevice("BMS-T2", "AA:BB:CC:DD:EE:02", -60, new byte[0]), data -> {
            String hex = HexUtil.bytesToHex(data);
            requests.add(hex);
            return HexUtil.hexToBytes(hex.equals(BASIC) ? basic : hex.equals(CELLS) ? cells : "DDE10000000077");
        });
        // Connected after IndexAct has started, as from page 0: page 3 picks the view when shown.
        IndexAct index = FmAboutTest.launch(null);
        Robolectric.buildService(BleService.class).create();
        FastBleManager.connectBle(new BleBean("BMS-T2", "AA:BB:CC:DD:EE:02", -60));
        // Lets the connection and first polls finish before page 3 is shown; the next idle lets
        // the page fill.
        idle(3000);
        VoltageSingle single = page3(index).mSingleView;
        assertEquals(View.VISIBLE, single.getVisibility());
        idle(1500);
        // 26.436 is the sum of the eight cells, 3.301 + 3.302 + … + 3.308; 0.007 is 3.308 minus
        // 3.301.
        assertEquals("26.436", single.voltageItem.valueView.getText().toString());
        assertEquals("0.007", single.diffItem.valueView.getText().toString());
        assertEquals("3.308", single.maxVoltageItem.valueView.getText().toString());
        assertEquals("3.301", single.minVoltageItem.valueView.getText().toString());
        assertEquals(8, single.adapter.getItemCount());
        // Cell rows are numbered from 1 and show three decimals followed by V.
        assertEquals("1", ((TextView) row(single.recyclerView, 0).findViewById(R.id.id_cell_item_index)).getText().toString());
        assertEquals("3.301V", ((TextView) row(single.recyclerView, 0).findViewById(R.id.id_cell_item_num)).getText().toString());
        assertTrue(single.chargeSwitch.checked);

        // Charge off (bit 0 set), discharge stays on; then basic info is read again.
        requests.clear();
        single.chargeSwitch.performClick();
        idle(1000);
        // The write and the following basic read must be consecutive in the log.
        assertTrue(requests.toString(), Collections.indexOfSubList(requests, Arrays.asList("DD5AE1020001FF1C77", BASIC)) >= 0);

        // The fragment twin of this page writes the same frame.
        FmVoltageSingle twin = new FmVoltageSingle();
        index.getSupportFragmentManager().beginTransaction().add(android.R.id.content, twin).commitNow();
        // The twin is given the battery detail by hand before its switch is tapped.
        twin.detailBean = FastBleManager.getBatteryDetail();
        requests.clear();
        twin.idCellCharge.performClick();
        idle(1000);
        assertTrue(requests.toString(), Collections.indexOfSubList(requests, Arrays.asList("DD5AE1020001FF1C77", BASIC)) >= 0);
    }

    @Test
    public void cellsOfSeveralBatteries() {
        VoltageMore more = demoPage3();
        assertEquals(3, more.adapter.getItemCount());
        // Row 2 of the three demo batteries is named Panel Solaire 001 and has 8 cells.
        View group = row(more.recyclerView, 2);
        assertEquals("Panel Solaire 001", ((TextView) group.findViewById(R.id.id_adapter_more_item_name)).getText().toString());
        RecyclerView cells = group.findViewById(R.id.id_adapter_more_item_recycler);
        assertEquals(8, cells.getAdapter().getItemCount());
        assertEquals("Cell 4: 3.544v", ((TextView) row(cells, 3).findViewById(R.id.id_voltage_item_te)).getText().toString());

        // Tapping a group makes that battery current and fills the summary from its cells: 3.544 −
        // 3.348 = 0.196.
        group.performClick();
        assertEquals("Panel Solaire 001", FastBleManager.getCurrentConnection().getName());
        assertEquals("3.544V", more.hiText.getText().toString());
        assertEquals("3.348V", more.loText.getText().toString());
        assertEquals("0.196V", more.diffText.getText().toString());
        assertEquals("3.448V", more.aveText.getText().toString());
    }

    private static void enterPassword(VoltageMore more, String password) {
        // Tapping the title asks for the password; the dialog must close after confirm whether or
        // not it matched.
        more.titleView.getTeTitle().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_view_ed_pwd)).setText(password);
        dialog.findViewById(R.id.id_view_te_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsPassword() {
        VoltageMore more = demoPage3();
        // One pending task, so the test can see which password clears the queue.
        BleHelper.writeQueue.add(new BleWriteTask(FastBleManager.getConnectionList().get(0), BASIC, 37121));
        enterPassword(more, "123456");
        // A wrong password shows the error toast, keeps the task and starts nothing.
        assertEquals(more.getContext().getString(R.string.str_pwd_err), ShadowToast.getTextOfLatestToast());
        assertEquals(1, BleHelper.writeQueue.size());
        IndexAct index = (IndexAct) more.getContext();
        assertNull(shadowOf(index).getNextStartedActivity());

        enterPassword(more, "666666");
        // The right password empties the write queue and starts SettingAct.
        assertTrue(BleHelper.writeQueue.isEmpty());
        Intent settings = shadowOf(index).getNextStartedActivity();
        assertEquals(SettingAct.class.getName(), settings.getComponent().getClassName());
        // It opens on the demo batteries too, whose writes go nowhere.
        assertFalse(Robolectric.buildActivity(SettingAct.class, settings).setup().get().isFinishing());
    }
}
