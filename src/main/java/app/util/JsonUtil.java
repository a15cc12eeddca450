/*
 * Wraps org.json getters and setters so that a missing key, wrong type or bad index prints a stack
 * trace instead of throwing. Object and array getters fall back to a new empty JSONObject or
 * JSONArray, and string getters fall back to "". Callers can therefore chain lookups without null
 * checks.
 */
package app.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * The fallback array is new and not attached to the parent, so items added to it never reach
     * the source JSON.
     */
    public static JSONArray getArrayItem(JSONArray array, int i) {
        JSONArray result;
        try {
             result = array.getJSONArray(i);
        } catch (Exception e) {
            e.printStackTrace();
            result = new JSONArray();
        }
        return result;
    }

    public static  JSONArray getArrayField(JSONObject object, String str) {
        JSONArray result;
        try {
            result = object.getJSONArray(str);
        } catch (Exception e) {
            e.printStackTrace();
            result = new JSONArray();
        }
        return result;
    }

    /**
     * Malformed text gives an empty JSONObject, the same result as parsing "{}".
     */
    public static JSONObject parseObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public static JSONObject getJsonObjectAt(JSONArray array, int i) {
        JSONObject result;
        try {
            result = array.getJSONObject(i);
        } catch (Exception e) {
            e.printStackTrace();
            result = new JSONObject();
        }
        return result;
    }

    public static JSONObject getJsonObjectField(JSONObject object, String str) {
        JSONObject result;
        try {
           result = object.getJSONObject(str);
        } catch (Exception e) {
            e.printStackTrace();
            result = new JSONObject();
        }
        return result;
    }

    public static String getStringAt(JSONArray array, int i) {
        // "" is also what a real empty string value returns, so callers cannot tell a missing
        // entry from an empty one.
        String str = "";
        try {
            str = array.getString(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getStringField(JSONObject object, String str) {
        String value = "";
        try {
            value = object.getString(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void appendItem(JSONArray array, Object obj) {
        try {
            array.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject.put throws for a NaN or infinite number; such a call is printed and leaves object
     * unchanged.
     */
    public static void putValue(JSONObject object, String str, Object obj) {
        try {
            object.put(str, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
