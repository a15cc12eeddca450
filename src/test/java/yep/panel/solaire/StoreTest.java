package yep.panel.solaire;

import static org.junit.Assert.assertEquals;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryDetailBean_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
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
        BatteryDetailBean lastYear = detail(MAC);
        lastYear.setInstDate("2020-01-02 03:04:05");
        lastYear.setInstDateL(System.currentTimeMillis() - 400L * 24 * 60 * 60 * 1000);
        BatteryDetailBean now = detail(MAC);
        box.put(lastYear);
        box.put(now);
        box.put(detail("AA:BB:CC:DD:EE:02"));

        // FmSingleHistory, today (searchType 1) and last hour (searchType 7)
        List<BatteryDetailBean> today = box.query().equal(BatteryDetailBean_.mac, MAC)
                .startsWith(BatteryDetailBean_.instDate, DateUtil.nowFormatted(DateUtil.DATE_PATTERN))
                .order(BatteryDetailBean_.id).build().find(0, 1000);
        List<BatteryDetailBean> lastHour = box.query().equal(BatteryDetailBean_.mac, MAC)
                .greater(BatteryDetailBean_.instDateL, System.currentTimeMillis() - 60 * 60 * 1000)
                .order(BatteryDetailBean_.id).build().find(0, 1000);
        // HistoryAct: every record of the device
        List<BatteryDetailBean> all = box.query().equal(BatteryDetailBean_.mac, MAC)
                .order(BatteryDetailBean_.id).build().find(0L, 1000L);

        assertEquals(Arrays.asList(now.id), ids(today));
        assertEquals(Arrays.asList(now.id), ids(lastHour));
        assertEquals(Arrays.asList(lastYear.id, now.id), ids(all));
        BatteryDetailBean read = today.get(0);
        assertEquals(now.getInstDate(), read.getInstDate());
        assertEquals("13.2", read.getTotalVoltage());
        assertEquals(now.isDisCharge(), read.isDisCharge());
    }

    /** As BatteryConnection makes it from a basic-info frame. */
    private static BatteryDetailBean detail(String mac) {
        BatteryDetailBean bean = BatteryDetailBean.getBatteryDetailBean(FRAME);
        bean.setMac(mac);
        bean.setName("pack");
        return bean;
    }

    private static List<Long> ids(List<BatteryDetailBean> beans) {
        List<Long> ids = new ArrayList<>();
        beans.forEach(b -> ids.add(b.id));
        return ids;
    }
}
