package yep.panel.solaire;

import static org.junit.Assert.assertEquals;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryDetailBean_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.DateUtil;
import io.objectbox.Box;

/** Record history: details put into the app's box come back from the queries the history screens run. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private static final String FRAME = "DD03001D052C00003C7E753000042C70000000000020603402040309e009d109d3FB2577";

    @Test
    public void putDetailsAreFoundByMacWithDatePrefixOrTimeCutOff() {
        Box<BatteryDetailBean> box = MyApp.getInstance().getBox(BatteryDetailBean.class);
        // One date for the record and the query, so a run across midnight cannot split them.
        String date = DateUtil.nowFormatted(DateUtil.DATE_PATTERN);
        BatteryDetailBean lastYear = detail(MAC);
        // Another year and 400 days back: this record must fail both queries.
        lastYear.setInstDate("2020-01-02 03:04:05");
        // 400L keeps the product in long: 400 × 86,400,000 = 34,560,000,000 overflows an int.
        lastYear.setInstDateL(System.currentTimeMillis() - 400L * 24 * 60 * 60 * 1000);
        BatteryDetailBean now = detail(MAC);
        // Its instDateL is left as detail() made it; the last-hour query expects it to be current.
        now.setInstDate(date + " 12:00:00");
        box.put(lastYear);
        box.put(now);
        // Same frame under another MAC; the mac filter must drop it.
        box.put(detail("AA:BB:CC:DD:EE:02"));

        // FmSingleHistory, today (searchType 1) and last hour (searchType 7)
        List<BatteryDetailBean> today = box.query().equal(BatteryDetailBean_.mac, MAC)
                .startsWith(BatteryDetailBean_.instDate, date)
                .order(BatteryDetailBean_.id).build().find(0, 1000);
        // 60 × 60 × 1000 = 3,600,000 still fits in an int.
        List<BatteryDetailBean> lastHour = box.query().equal(BatteryDetailBean_.mac, MAC)
                .greater(BatteryDetailBean_.instDateL, System.currentTimeMillis() - 60 * 60 * 1000)
                .order(BatteryDetailBean_.id).build().find(0, 1000);

        assertEquals(1, today.size());
        assertEquals(now.id, today.get(0).id);
        // The parsed frame values are stored and read back intact.
        assertEquals("13.2", today.get(0).getTotalVoltage());
        assertEquals(1, lastHour.size());
        assertEquals(now.id, lastHour.get(0).id);
    }

    /** As BatteryConnection makes it from a basic-info frame. */
    private static BatteryDetailBean detail(String mac) {
        BatteryDetailBean bean = BatteryDetailBean.getBatteryDetailBean(FRAME);
        bean.setMac(mac);
        bean.setName("pack");
        return bean;
    }
}
