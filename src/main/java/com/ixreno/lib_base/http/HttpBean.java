/*
 * Describes one HTTP request: a path, a method that defaults to POST, headers and a JSON body
 * filled through put. The body is read back as JSON through getDate or as flat string parameters
 * through getParams, and getUrl joins the path onto a base URL. getCacheKey hashes the path
 * together with the body text, so its value changes whenever the body does.
 */
package com.ixreno.lib_base.http;

import android.content.Context;
import android.text.TextUtils;

import app.net.HttpClient;
import app.ble.base.util.HashUtil;
import app.util.JsonUtil;
import app.util.LogUtil;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class HttpBean implements Serializable {
    private boolean isCache = false;
    private long tag = 0L;
    private Context mContext;
    private HttpHeaders headers;
    private JSONObjectSer date;
    private String path;
    private HttpType httpType;

    public HttpBean() {
        this.headers = new HttpHeaders();
        this.path = "";
        this.httpType = HttpType.POST;
        this.path = "";
        this.date = new JSONObjectSer();
        init();
    }

    public HttpBean(String path) {
        this.headers = new HttpHeaders();
        this.path = "";
        this.httpType = HttpType.POST;
        this.path = path;
        this.date = new JSONObjectSer();
        init();
    }

    /**
     * The two parts are joined with a slash: ("user", "login") gives the path user/login.
     */
    public HttpBean(String controller, String methodName) {
        this.headers = new HttpHeaders();
        this.path = "";
        this.httpType = HttpType.POST;
        this.path = controller + "/" + methodName;
        this.date = new JSONObjectSer();
        init();
    }

    public final void init() {
    }

    public boolean isCache() {
        return false;
    }

    public void setCache(boolean b) {
        this.isCache = b;
    }

    /**
     * Two requests with the same path and the same body text, key order included, hash to the same
     * key.
     */
    public String getCacheKey() {
        String cache = this.path + this.date.toString();
        return HashUtil.hash(cache);
    }

    public void setHttpType(HttpType httpType) {
        this.httpType = httpType;
    }

    public HttpType getHttpType() {
        return this.httpType;
    }

    public HttpHeaders getHeaders() {
        return this.headers;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public long getTag() {
        return this.tag;
    }

    /**
     * Null values and empty strings are dropped rather than stored: put("q", "") leaves the body
     * unchanged, while put("n", 0) adds n.
     */
    public void put(String key, Object value) {
        if (null != value && (!(value instanceof String) || !TextUtils.isEmpty((String) value))) {
            JsonUtil.putValue(this.date, key, value);
        }
    }

    /**
     * Each call logs the body text and returns the live object, so changes made through it alter
     * this request.
     */
    public JSONObject getDate() {
        LogUtil.debug("Params-->" + this.date.toString());
        return this.date;
    }

    /**
     * Copies each body entry into HttpParams with its value turned into a string, and builds a
     * line of base URL, path and k=v& pairs used only for the debug log. If reading a value fails,
     * the parameters gathered so far are returned.
     */
    public HttpParams getParams() {
        StringBuffer stringBuffer = new StringBuffer(this.getUrl(HttpClient.baseUrl) + "?");
        HttpParams params = new HttpParams();
        Map<String, String> p = new HashMap<>();
        try {
            Iterator key = this.date.keys();

            while (true) {
                while (key.hasNext()) {
                    String k = (String) key.next();
                    String v = this.date.getString(k);
                    params.put(k, v, new boolean[0]);
                    p.put(k, v);
                    stringBuffer.append(k);
                    stringBuffer.append("=");
                    stringBuffer.append(v);
                    stringBuffer.append("&");
                }

                if (LogUtil.enabled) {
                    LogUtil.debug(stringBuffer.toString());
                }

                return params;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return params;
        }
    }

    /**
     * Plain concatenation with no separator: base api/ plus path user/login gives api/user/login.
     */
    public String getUrl(String baseUrl) {
        return baseUrl + this.path;
    }

    /**
     * Flattens a JSON object into a map of string values; on any exception it returns null instead
     * of a partial map.
     */
    public static Map<String, String> getMapForJson(JSONObject jsonObject) {
        try {
            Iterator<String> jsonKeys = jsonObject.keys();
            Map<String, String> jsonMap = new HashMap<>();
            while (jsonKeys.hasNext()) {
                String jsonKey = jsonKeys.next();
                String jsonValue = jsonObject.getString(jsonKey);
                jsonMap.put(jsonKey, jsonValue);
            }
            return jsonMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds the Serializable marker to JSONObject for the body field; as an inner class, each
     * instance is tied to its HttpBean.
     */
    public class JSONObjectSer extends JSONObject implements Serializable {

    }

    public enum HttpType implements Serializable {
        GET,
        POST,
        PUT,
        DELETE;

        HttpType() {
        }
    }
}
