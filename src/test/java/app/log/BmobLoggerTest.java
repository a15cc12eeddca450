/*
 * Drives BmobLogger.logLine with uploading on and the prefix "bms:". It then reads what
 * BmobObject.saved recorded for BmobNotifyBean: nothing through 20 matching lines, and a single
 * save holding all 21 after the next one.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixreno.lib_base.bmob.BmobNotifyBean;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.bmob.v3.BmobObject;

/** Matching lines are buffered; the 21st hands the whole batch to Bmob's save and starts a new one. */
@RunWith(RobolectricTestRunner.class)
public class BmobLoggerTest {

    /**
     * Resets the static LogConfig switches so later tests start with uploading off and an empty
     * prefix.
     */
    @After
    public void switchOff() {
        LogConfig.uploadEnabled = false;
        LogConfig.logPrefix = "";
    }

    @Test
    public void twentyFirstMatchingLineSavesTheBatch() throws Exception {
        LogConfig.uploadEnabled = true;
        LogConfig.logPrefix = "bms:";
        // Lacks the prefix, so it stays out of the batch, which holds exactly the 21 prefixed
        // lines.
        BmobLogger.logLine("other: not buffered");
        for (int i = 1; i <= 20; i++) {
            BmobLogger.logLine("bms: line " + i);
        }
        assertTrue(BmobObject.saved(BmobNotifyBean.class).isEmpty());

        BmobLogger.logLine("bms: line 21");

        List<BmobNotifyBean> saved = BmobObject.saved(BmobNotifyBean.class);
        assertEquals(1, saved.size());
        // getNotify holds the batch as JSON array text, and index 20 is the 21st line. The check
        // uses endsWith because a stored line may carry more text before it.
        JSONArray lines = new JSONArray(saved.get(0).getNotify());
        assertEquals(21, lines.length());
        assertTrue(lines.getString(20).endsWith("bms: line 21"));
        assertEquals("Panel_Solaire", saved.get(0).getAppName());
        // After the save the buffer is null, which is the state a new batch starts from.
        assertNull(BmobLogger.pendingLogs);
    }
}
