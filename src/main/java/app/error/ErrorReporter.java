/*
 * Batches error messages in memory and posts them to reportUrl once batchSize entries have built
 * up. Collection is gated on enabled, a non-empty message and deviceName equal to the app channel;
 * each entry is timestamped, and each upload carries the name and MAC of the currently connected
 * BLE device when there is one, or empty strings otherwise.
 */
package app.error;

import android.text.TextUtils;

import app.resources.AppInitializer;
import app.net.HttpCallback;
import app.net.HttpClient;
import app.util.DateUtil;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.battery.protocol.BleManager;

import com.ixreno.lib_base.bean.BleBean;
import com.ixreno.lib_base.http.HttpBean;

import org.json.JSONArray;

public class ErrorReporter {
    public static boolean enabled = false;
    public static String deviceName = "";
    public static JSONArray errorLog;
    public static int batchSize = 5;
    public static String reportUrl = "http://cloud.example/api/device/exception";

    public static void collectError(String message) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (TextUtils.isEmpty(deviceName) || !deviceName.equals(AppInitializer.getChannel())) {
            return;
        }
        if (errorLog == null) {
            errorLog = new JSONArray();
        }
        JsonUtil.appendItem(errorLog, DateUtil.nowDateTime() + "：" + message);
        // With batchSize 5 the fifth stored entry triggers the upload; the log is then set to null
        // so the next message starts a new array, and a failed upload is only logged, not retried.
        if (errorLog.length() >= batchSize) {
            String deviceName = "";
            String macAddr = "";
            BleBean connectedBean = BleManager.getConnectedBean();
            if (connectedBean != null) {
                deviceName = BleManager.getConnectedBean().getName();
                macAddr = BleManager.getConnectedBean().getMac();
            }
            uploadErrorData(deviceName, macAddr, errorLog.toString());
            errorLog = null;
        }
    }

    public static void uploadErrorData(String deviceName, String macAddr, String content) {
        HttpBean httpBean = new HttpBean(reportUrl);
        httpBean.setHttpType(HttpBean.HttpType.POST);
        // This field joins channel, MAC and device name with two spaces, so empty values leave
        // bare separators.
        httpBean.put("macAddr", AppInitializer.getChannel() + "  " + macAddr + "  " + deviceName);
        httpBean.put("deviceName", deviceName);
        httpBean.put("content", content);
        HttpClient.send(httpBean, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                LogUtil.debug("===>UpErrData==>onSuccess==> " + content);
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtil.debug("===>UpErrData==>error==> " + errorMessage);
            }
        });
    }
}
