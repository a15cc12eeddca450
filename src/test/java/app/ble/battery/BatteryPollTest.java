package app.ble.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.util.HexUtil;

import c.e.app.event.DataEventMessage;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ixreno.lib_base.bean.BaoCuoBean;
import com.ixreno.lib_base.bean.BaoHuBean;
import com.ixreno.lib_base.bean.BatteryBaoHuBean;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.BleBean;
import com.lib.ble.BleService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yep.panel.solaire.MyApp;
import yep.panel.solaire.view.activity.MainActivity;

/** A battery connected through the FastBle stand-in is polled by BleService and recorded. */
@RunWith(RobolectricTestRunner.class)
public class BatteryPollTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * Request frames: DD A5, register, length 00, then 0x10000 minus the register byte. So 03
     * gives FFFD, and AA gives FF56.
     */
    private static final String BASIC = "DDA50300FFFD77", CELLS = "DDA50400FFFC77", COUNTS = "DDA5AA00FF5677";

    /**
     * Only the latest message for each code is kept.
     */
    private final Map<Integer, DataEventMessage> lastByCode = new HashMap<>();

    @Subscribe
    public void onEvent(DataEventMessage message) {
        lastByCode.put(message.getCode(), message);
    }

    /**
     * The radio stand-in, the connection list and the write queue outlive a test class: each class
     * that adds simulated devices starts from none connected and nothing queued, in any order.
     */
    public static void emptyRadio() {
        BleManager.getInstance().destroy();
        BleManager.getInstance().removeSimulatedDevices();
        // Runs whatever is already due on the main looper before the lists are emptied.
        idle(0);
        FastBleManager.getConnectionList().clear();
        FastBleManager.currentConnection = null;
        // The queue may never have been created.
        if (BleHelper.writeQueue != null) BleHelper.cleanWrite();
    }

    @Before
    public void startEmpty() {
        emptyRadio();
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** A JBD reply: DD, register, status 00, length, data, 16-bit two's-complement sum, 77 (shared by the screen tests). */
    public static String reply(String register, String data) {
        // The checksum covers status, length and data. For reply("04", "0CE4"):
        // 0x00+0x02+0x0C+0xE4 = 0xF2, giving DD0400020CE4FF0E77.
        String body = "00" + String.format("%02X", data.length() / 2) + data;
        int sum = 0;
        for (byte b : HexUtil.hexToBytes(body)) sum += b & 0xFF;
        // The mask turns the 0x10000 of a zero sum into 0000.
        return "DD" + register + body + String.format("%04X", (0x10000 - sum) & 0xFFFF) + "77";
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void connectedBatteryIsPolledAndRecorded() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Registered after setup, so only events from the poll below are recorded.
        EventBus.getDefault().register(this);
        Map<String, String> answers = new HashMap<>();
        // 26.40 V, 5.00 A, 80.00 of 100.00 Ah, 12 cycles, protection bits 0 and 1, 80 %, 8 cells, 2 NTC
        answers.put(BASIC, reply("03", "0A5001F41F402710000C2C7000000000000320500308020BA50BAF"));
        answers.put(CELLS, reply("04", "0CE50CE60CE70CE80CE90CEA0CEB0CEC"));
        answers.put(COUNTS, reply("AA", "0001000000000000000000000000000000000000" + "0002"));
        List<String> requests = new ArrayList<>();
        // Answers only the three known requests; any other write gets null.
        BleManager.getInstance().addSimulatedDevice(new BleDevice("BMS-T1", MAC, -60, new byte[0]), data -> {
            String hex = HexUtil.bytesToHex(data);
            requests.add(hex);
            return answers.containsKey(hex) ? HexUtil.hexToBytes(answers.get(hex)) : null;
        });

        Robolectric.buildService(BleService.class).create();
        FastBleManager.connectBle(new BleBean("BMS-T1", MAC, -60));
        // Six seconds of looper time covers the connection plus several poll ticks.
        idle(6000);

        assertTrue(lastByCode.containsKey(37125));
        assertEquals(1, FastBleManager.getConnectionList().size());
        // The service tick queues cell voltages, basic info and protection counts, in that order.
        assertTrue(Collections.indexOfSubList(requests, Arrays.asList(CELLS, BASIC, COUNTS)) >= 0);
        BatteryDetailBean detail = (BatteryDetailBean) lastByCode.get(37121).getData();
        assertEquals(MAC, detail.getMac());
        assertEquals("26.4", detail.getTotalVoltage());
        assertEquals("[3.301, 3.302, 3.303, 3.304, 3.305, 3.306, 3.307, 3.308]",
                ((BatteryVoltageBean) lastByCode.get(37122).getData()).getList().toString());
        List<String> counts = new ArrayList<>();
        for (BaoHuBean bean : ((BatteryBaoHuBean) lastByCode.get(37123).getData()).getList()) counts.add(bean.getTimes());
        // 44 hex characters make 11 counts: the first is 1, the last 2, and the rest 0.
        assertEquals("[1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2]", counts.toString());

        // Several basic-info replies came in, but the detail is stored once per 30 s, with one
        // alarm row per protection bit that is set.
        assertEquals(1, MyApp.getInstance().getBox(BatteryDetailBean.class).getAll().size());
        assertEquals(2, MyApp.getInstance().getBox(BaoCuoBean.class).getAll().size());
        // 30 s later (the stamp is wall-clock time) the next basic-info reply is stored again.
        FastBleManager.getConnectionList().get(0).lastReportTime -= 30_000;
        idle(3000);
        assertEquals(2, MyApp.getInstance().getBox(BatteryDetailBean.class).getAll().size());
    }
}
