/*
 * Echoes every message to the debug log and queues timestamped copies of those starting with
 * LogConfig.logPrefix, while upload or debug is switched on. Once the queue grows past
 * maxPendingLogs it is saved to Bmob as one record and the queue is cleared.
 */
package app.log;

import android.os.Build;
import android.text.TextUtils;

import app.resources.AppInitializer;
import app.util.DateUtil;
import app.util.JsonUtil;
import app.util.LogUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.ixreno.lib_base.bmob.BmobNotifyBean;

import org.json.JSONArray;

public class BmobLogger {
    /**
     * Milliseconds at which this class was initialized; it stays fixed for the process and is sent
     * with every upload.
     */
    public static final long phoneId = System.currentTimeMillis();
    public static JSONArray pendingLogs;
    public static int maxPendingLogs = 20;

    public static void logLine(String message) {
        LogUtil.debug(message);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (!message.startsWith(LogConfig.logPrefix)) {
            return;
        }
        if (!LogConfig.uploadEnabled && !LogConfig.debugEnabled) {
            return;
        }
        if (pendingLogs == null) {
            pendingLogs = new JSONArray();
        }
        JsonUtil.appendItem(pendingLogs, DateUtil.nowDateTime() + "：" + message);
        // The check is strictly greater, so with 20 the upload fires on the 21st entry, after
        // which the queue resets to null.
        if (pendingLogs.length() > maxPendingLogs) {
            uploadLogs(pendingLogs.toString());
            pendingLogs = null;
        }
    }

    public static void uploadLogs(String content) {
        BmobNotifyBean notifyBean = new BmobNotifyBean();
        notifyBean.setNotify(content);
        notifyBean.setTime(DateUtil.nowFormatted(DateUtil.DATE_TIME_PATTERN));
        notifyBean.setPhoneName(Build.BRAND + " " + Build.MODEL);
        notifyBean.setPhoneId(phoneId);
        notifyBean.setAppName(AppInitializer.getChannel());
        // The save outcome is only logged, with the Bmob error code on failure; entries are not
        // kept for retry.
        notifyBean.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                LogUtil.debug(e == null ? "bmob--> arr--->创建数据成功" : "bmob--> arr--->创建数据失败： -> " + e.getErrorCode() + " -> " + e.getMessage());
            }
        });
    }
}
