/*
 * Feeds hand-built hex frames, often split into chunks, to each protocol link's handleNotify, and
 * checks the beans those links post on the default EventBus under codes such as 263 (detail), 264
 * (cell voltages) and 532 (protection). The test registers itself as a subscriber, so every posted
 * DataEventMessage lands in events, and lookups go by code. Static state shared between tests, the
 * data cache and the resolver's flags, is reset in setUp or restored in finally blocks. The last
 * test builds Robolectric GATT shadows to check which link GattUuidResolver binds.
 */
package app.battery.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import app.util.Checksum;
import app.util.HexStringUtil;
import app.util.HexUtil;
import c.e.app.event.DataEventMessage;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.BleBean;
import com.ixreno.lib_base.bean.JHProtectionTimesBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.UUIDBean;
import com.ixreno.lib_base.bean.blue.cat.BlueCatSetBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Each link decodes its protocol from a frame built after its own layout; GattUuidResolver binds the links. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolParserTest {

    /**
     * Filled in posting order; a test that looks up a code a second time calls events.clear()
     * first, because data returns the first match.
     */
    private final List<DataEventMessage> events = new ArrayList<>();

    @Subscribe
    public void onMessage(DataEventMessage message) {
        events.add(message);
    }

    @Before
    public void setUp() {
        // Only events posted while this instance is registered are recorded; tearDown unregisters
        // it so later tests do not keep feeding it.
        EventBus.getDefault().register(this);
        // The cache and delayedWriteMode are static and outlive a test; BatteryDataParser's
        // constructor turns the flag on, so it is put back to false each time.
        BatteryDataCache.clearAll();
        GattUuidResolver.delayedWriteMode = false;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the data of the first event with the code; with none, it fails and reports how many
     * events did arrive.
     */
    private Object data(int code) {
        for (DataEventMessage m : events) if (m.getCode() == code) return m.getData();
        throw new AssertionError("no event " + code + " in " + events.size());
    }

    private int count(int code) {
        int n = 0;
        for (DataEventMessage m : events) if (m.getCode() == code) n++;
        return n;
    }

    /**
     * The hex becomes bytes handed over with the code; the tests read true as a whole frame
     * decoded and false as still waiting for bytes.
     */
    private static boolean feed(BleLink link, int code, String hex) {
        return link.handleNotify(code, HexUtil.hexToBytes(hex));
    }

    private static String rep(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(s);
        return b.toString();
    }

    /**
     * A complete reply starting DD03 and ending 77, used whole by newJbdPostsProtectListOnce and
     * split in two here.
     */
    static final String DD03 = "DD03001D052C00003C7E753000042C70000000000020603402040309e009d109d3FB2577";

    @Test
    public void jbdFillsDetailCellsAndCounts() {
        JbdProtocol link = new JbdProtocol();
        // 40 hex characters are 20 bytes, short of the frame, so nothing is decoded until the rest
        // arrives.
        assertFalse(feed(link, 263, DD03.substring(0, 40)));
        assertTrue(feed(link, 263, DD03.substring(40)));
        assertEquals("13.2", ((BatteryDetailBean) data(263)).getTotalVoltage());
        // After the DDAA 00 18 header come 24 bytes of 16-bit counts; the fourth is 0x0003, so
        // entry 3 reads 3.
        assertTrue(feed(link, 275, "DDAA0018000000000000000300040000000400000000000000000000FFDD77"));
        assertEquals("3", BatteryDataCache.batteryProtection.getList().get(3).getTimes());
        // A length byte of 0x80 (64 cells) is read unsigned: 4 + 128 + 3 bytes make the frame.
        String dd04 = "DD040080" + rep("0CE4", 64) + "FFFF77";
        // The frame is 526 hex characters (8 header, 512 cell, 6 tail); the first 200 leave it
        // incomplete.
        assertFalse(feed(link, 264, dd04.substring(0, 200)));
        assertTrue(feed(link, 264, dd04.substring(200)));
        assertEquals(64, ((BatteryVoltageBean) data(264)).getList().size());
        // A continuation that begins with a cell's 0xDD byte (0x0CDD) is joined, not a new frame.
        events.clear();
        // Split after DD0400040C, so the second chunk begins DD0CE4; cells 0x0CDD = 3293 and
        // 0x0CE4 = 3300, divided by 1000, print as 3.293 and 3.300.
        String split = "DD0400040CDD0CE4FE2377";
        assertFalse(feed(link, 264, split.substring(0, 10)));
        assertTrue(feed(link, 264, split.substring(10)));
        assertEquals("[3.293, 3.300]", ((BatteryVoltageBean) data(264)).getList().toString());
    }

    @Test
    public void newJbdPostsProtectListOnce() {
        // A connected device is set only for this decode and cleared in finally, so the static
        // BleManager state does not reach other tests.
        BleManager.setConnectedBean(new BleBean("P", "11:22:33:44:55:66", -50));
        try {
            assertTrue(feed(new NewJbdProtocol(), 263, DD03));
        } finally {
            BleManager.setConnectedBean(null);
        }
        // One DD03 frame posts code 276 exactly once.
        assertEquals(1, count(276));
        assertTrue(data(532) instanceof ProtectionBean);
        assertEquals("4", ((BatteryDetailBean) data(263)).getCycles());
    }

    /** Modbus reply 01 03 with the AX field layout, 4 cells of 3.300 V. */
    static final String AX = "010350" + "0004" + "0000" + "0032" + "052D" + "2747" + "028F" + rep("0000", 5)
            + "028F" + "0000" + rep("0000", 3) + "0050" + "2742" + "1F59" + "0007" + rep("0000", 3) + rep("0CE4", 4);

    @Test
    public void axChecksCrcAndKeepsDecimals() {
        AxProtocolParser link = new AxProtocolParser();
        // withChecksum appends the check bytes; splitting after 30 hex characters again exercises
        // buffering.
        String frame = Checksum.withChecksum(AX);
        assertFalse(feed(link, 12289, frame.substring(0, 30)));
        assertTrue(feed(link, 12289, frame.substring(30)));
        BatteryDetailBean bean = (BatteryDetailBean) data(263);
        // Values keep two decimals, where JBD's total voltage above shows one.
        assertEquals("13.25", bean.getTotalVoltage());
        assertEquals("-5.50", bean.getCurrent());
        assertEquals("25.5", bean.getTemperature());
        assertEquals("100.50", bean.getStandarCapacity());
        assertEquals("80.25", bean.getResidualCapacity());
        assertEquals(4, ((BatteryVoltageBean) data(264)).getList().size());

        events.clear();
        // The same payload without its checksum, plus two zero bytes, is refused and posts
        // nothing.
        assertFalse(feed(new AxProtocolParser(), 12289, AX + "0000"));
        assertEquals(0, events.size());
    }

    @Test
    public void dlPostsAllCellsOfA32CellPack() {
        // The 0x7c length byte counts 124 data bytes; with the 3-byte header and 2 trailing zero
        // bytes the frame is 258 hex characters.
        char[] f = ("d2037c" + rep("0CE4", 32) + rep("0", 124)).toCharArray();
        put(f, 166, "0214"); // 53.2 V
        put(f, 174, "0320"); // 80 %
        put(f, 202, "0020"); // 32 cells
        String frame = new String(f);
        DlProtocol link = new DlProtocol();
        // 258 characters go in as six 40-character chunks starting at 0 through 200, each
        // answering false; the 18-character tail from 240 completes the frame.
        for (int i = 0; i + 40 < frame.length(); i += 40) assertFalse(feed(link, 263, frame.substring(i, i + 40)));
        assertTrue(feed(link, 263, frame.substring(frame.length() / 40 * 40)));
        assertEquals(32, ((BatteryVoltageBean) data(264)).getList().size());
        assertEquals("53.2", ((BatteryDetailBean) data(263)).getTotalVoltage());
    }

    private static void put(char[] f, int at, String s) {
        s.getChars(0, s.length(), f, at);
    }

    @Test
    public void bwFlushesAFrameWhenTheNextStarts() {
        BatteryDataParser link = new BatteryDataParser();
        // Constructing this parser switched the static flag on, though setUp had set it false.
        assertTrue(GattUuidResolver.delayedWriteMode);
        // Chunks on 0x4002 are only buffered; nothing is posted while no new frame has started.
        feed(link, 0x4002, "7F10021912" + "000000000000");
        feed(link, 0x4002, "04" + rep("E40C", 4) + "00");
        assertEquals(0, count(264));
        // A header on 0x4001 starts the next frame and flushes the buffered one; its fourth cell,
        // E40C read little-endian as 0x0CE4 = 3300, shows as 3.3.
        feed(link, 0x4001, "7F1002061257");
        assertEquals("3.3", ((BatteryVoltageBean) data(264)).getList().get(3));
    }

    @Test
    public void zlDecodesAsciiFrameOnNextHeader() {
        String text = ":01" + rep("0", 22) + "61A8" + "02" + "0CE40CE4" + "01F4" + "0000" + "01" + "41"
                + rep("0", 14) + rep("0", 24) + "000A" + "0000" + "50" + "01F4" + "03E8";
        ZlParser link = new ZlParser();
        // begin is static, so it is cleared before feeding.
        ZlParser.begin = null;
        // The ASCII text goes in as the hex of its characters; the frame is decoded only once the
        // next :01 header arrives.
        feed(link, 263, HexStringUtil.asciiToHex(text));
        feed(link, 263, HexStringUtil.asciiToHex(":01"));
        BatteryDetailBean bean = (BatteryDetailBean) data(263);
        assertEquals("50.00", bean.getTotalVoltage());
        assertEquals("5.0", bean.getCurrent());
        assertEquals("10", bean.getCycles());
        assertEquals("100.0", bean.getStandarCapacity());
    }

    @Test
    public void myDecodesDetailAndCycles() {
        String body = "000002" + "02" + rep("0", 48) + rep("E40C", 2) + rep("0", 16) + "0815" + "F6FF"
                + "5000" + "6400" + "01" + "00" + "0000" + "00E1F505" + "80F0FA02" + "00E1F505" + "0065CD1D"
                + rep("0", 24);
        // The length byte is the body's byte count as two hex digits.
        String len = String.format("%02X", body.length() / 2);
        // Header 7EA1010000, length, body, two fixed bytes and the AA55 tail, fed in one piece.
        String frame = "7EA1010000" + len + body + "1234" + "AA55";
        assertTrue(feed(new MyProtocolParser(), 263, frame));
        BatteryDetailBean bean = (BatteryDetailBean) data(263);
        assertEquals("53.8", bean.getTotalVoltage());
        assertEquals("-1.0", bean.getCurrent());
        assertEquals("80", bean.getResidualCapacityPercentage());
        assertEquals("5", bean.getCycles());
        // Cells are little-endian: E40C is 0x0CE4 = 3300, shown as 3.300.
        assertEquals("3.300", ((BatteryVoltageBean) data(264)).getList().get(0));
    }

    @Test
    public void hnyxReadsProtectionAfterTheCycleCount() {
        // FFF6 is -10 as a signed 16-bit word, shown as -1.0; 0x000C = 12 cycles is followed by
        // the protection word 0x0002.
        String data = "03E8" + "0004" + "0214" + "FFF6" + "0050" + "03E8" + "000C" + "0002" + "0000"
                + rep("0", 48) + rep("00FA", 6) + rep("0", 20) + rep("0CE4", 4) + rep("0", 112);
        HnyxParser link = new HnyxParser();
        // 0x7E after 01 03 announces 126 data bytes; the first call carries the header and 50 of
        // them.
        assertFalse(feed(link, 263, "01037E" + data.substring(0, 100)));
        assertTrue(feed(link, 263, data.substring(100)));
        BatteryDetailBean bean = (BatteryDetailBean) data(263);
        assertEquals("12", bean.getCycles());
        assertEquals("6", bean.getNumberNTC());
        assertEquals("-1.0", bean.getCurrent());
        ProtectionBean protection = (ProtectionBean) data(532);
        assertEquals(0, protection.getList().get(0).getState()); // UV
        assertEquals(1, protection.getList().get(1).getState()); // OV, bit 1 of 0x0002
    }

    @Test
    public void tbDecodesTextFrame() {
        // Fields are little-endian: 50C30000 is 0xC350 = 50000, shown as 50.0, and each E40C cell
        // reads as 0x0CE4.
        String data = "50C30000" + "E8030000" + "40420F00" + "0500" + "3200" + "A5" + "00" + "80" + "000000"
                + rep("E40C", 4) + rep("0", 52);
        // The payload sits between ^ characters, is sent as ASCII text and is decoded in a single
        // call.
        assertTrue(feed(new TbParser(), 0, HexStringUtil.asciiToHex("^" + data + "^0")));
        BatteryDetailBean bean = (BatteryDetailBean) data(263);
        assertEquals("50.0", bean.getTotalVoltage());
        assertEquals("COV", bean.getState());
        assertEquals(4, ((BatteryVoltageBean) data(264)).getList().size());
    }

    @Test
    public void blueCatDecodesDetailAndSettingsOnceTheCrcMatches() {
        String detail = "A5A500036A" + "FFFFFE0C" + "000014A0" + "0050" + "0064" + "00002710" + rep("00004E20", 2)
                + "000C" + "0000" + "0000" + "0001" + "0200" + "00000000" + "0004" + rep("0CE4", 4) + rep("0", 64)
                + "0002" + rep("0BAE", 2) + rep("0", 32) + "0BB8" + "0BAE";
        // The checksum covers everything after the first two bytes, A5A5.
        String frame = detail + Checksum.calculate(detail.substring(4));
        BlueCatParser link = new BlueCatParser();
        // A partial frame answers false and posts nothing.
        assertFalse(feed(link, 263, frame.substring(0, 100)));
        assertEquals(0, events.size());
        assertTrue(feed(link, 263, frame.substring(100)));
        BatteryDetailBean bean = (BatteryDetailBean) data(263);
        // FFFFFE0C is -500 as a signed 32-bit value and 000014A0 is 5280, giving -5.00 and 52.80.
        assertEquals("52.80", bean.getTotalVoltage());
        assertEquals("-5.00", bean.getCurrent());
        assertEquals("26.0", bean.getTemperature());
        assertTrue(bean.isCharge());
        assertEquals(1, ((ProtectionBean) data(532)).getListProtection().stream().filter(i -> i.getState() == 1).count());
        assertEquals(4, ((BatteryVoltageBean) data(264)).getList().size());

        // A settings page on code 548: length 0x2C = 44 bytes, the first value 0x0000D2F0 = 54000
        // shown as 54.000, the rest zeros.
        String page = "A5A500032C" + "0000D2F0" + rep("0", 80);
        assertTrue(feed(link, 548, page + Checksum.calculate(page.substring(4))));
        BlueCatSetBean settings = (BlueCatSetBean) data(548);
        assertEquals(16, settings.getList().size());
        assertEquals("54.000", settings.getList().get(0).getValue());
    }

    /** JH frame: 5a13 header, fields after JhProtocol's layout, CRC over all before it. */
    @Test
    public void jhJoinsChunksUntilTheCrcMatches() {
        // 00FA = 250 gives 25.0 degrees; of the eleven count words, the sixth, 0002, becomes times
        // entry 5.
        String body = "5a1300" + "000003E8" + rep("0", 24) + "3390" + "0050" + "000C" + rep("0", 16) + "00FA"
                + rep("0", 24) + rep("0CE4", 4) + rep("0", 48) + rep("0", 28) + rep("0000", 5) + "0002"
                + rep("0000", 5) + rep("0", 16) + "01" + rep("0", 80);
        String frame = Checksum.withChecksum(body);
        JhProtocol link = new JhProtocol();
        // The first 20 bytes do not yet match a CRC, so the link keeps them and waits for the
        // rest.
        assertFalse(feed(link, 263, frame.substring(0, 40)));
        assertTrue(feed(link, 263, frame.substring(40)));
        BatteryDetailBean bean = (BatteryDetailBean) data(263);
        assertEquals("13.20", bean.getTotalVoltage());
        assertEquals("1.00", bean.getCurrent());
        assertEquals("25.0", bean.getTemperature());
        assertTrue(bean.isDisCharge());
        assertEquals(4, ((BatteryVoltageBean) data(264)).getList().size());
        assertEquals("2", ((JHProtectionTimesBean) data(536)).getListTimes().get(5).getValue());
    }

    private static BluetoothGatt gatt(String service, String... charas) {
        // Every shadow uses the same MAC; the service is primary and each characteristic has no
        // properties or permissions.
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66"));
        BluetoothGattService svc = new BluetoothGattService(uuid(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String c : charas) svc.addCharacteristic(new BluetoothGattCharacteristic(uuid(c), 0, 0));
        shadowOf(gatt).addDiscoverableService(svc);
        // Discovery publishes the added service so the resolver can find it.
        gatt.discoverServices();
        return gatt;
    }

    private static UUID uuid(String shortId) {
        // Expands a 16-bit id into the Bluetooth Base UUID, e.g. ff01 becomes
        // 0000ff01-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    @Test
    public void resolverBindsTheLinkTheLayoutCallsFor() {
        // An ff00 service with ff01 and ff02 binds a JBD link that writes on ff02 and is notified
        // on ff01.
        UUIDBean bean = GattUuidResolver.findGattUuids(gatt("ff00", "ff01", "ff02"));
        assertTrue(BleManager.getBleLink() instanceof JbdProtocol);
        assertTrue(bean.getWriteCharaUUID().contains("ff02"));
        assertTrue(bean.getNotifyCharaUUID().contains("ff01"));

        // The flags are static, so finally restores them even when an assertion fails.
        GattUuidResolver.serviceFilterEnabled = false;
        GattUuidResolver.ffe0TertiaryEnabled = true;
        try {
            // With the service filter off and the ffe0 tertiary option on, ffe0 with ffe1 binds
            // the MY link, while fff0 with only fff1 resolves to null.
            GattUuidResolver.findGattUuids(gatt("ffe0", "ffe1"));
            assertEquals("MY", BleManager.getBleLink().getType());
            assertNull(GattUuidResolver.findGattUuids(gatt("fff0", "fff1")));
        } finally {
            GattUuidResolver.serviceFilterEnabled = true;
            GattUuidResolver.ffe0TertiaryEnabled = false;
        }
        // By name suffix and service layout: BAT-03 on ffe0 gives BW, BAT-01 on fff0 gives ZL,
        // BAT-04 on ff12 gives SuperPowerProtocol.
        GattUuidResolver.findUuidsBySuffix("BAT-03", gatt("ffe0", "ffe1"));
        assertEquals("BW", BleManager.getBleLink().getType());
        GattUuidResolver.findUuidsBySuffix("BAT-01", gatt("fff0", "fff1", "fff2"));
        assertEquals("ZL", BleManager.getBleLink().getType());
        GattUuidResolver.findUuidsBySuffix("BAT-04", gatt("ff12", "ff01", "ff02"));
        assertTrue(BleManager.getBleLink() instanceof SuperPowerProtocol);
    }
}
