/*
 * Reads and writes typed values in the default MMKV instance, which is held in the static kv field
 * and created lazily by whichever method runs first. dumpStore initializes MMKV with the root
 * files/mmkv, replaces kv and logs every key. MMKV must be initialized before defaultMMKV is first
 * called, so dumpStore or another MMKV.initialize call has to run before the getters and putValue.
 */
package app.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class KvStore {
    public static MMKV kv = null;

    public static float getFloat(String key, float defaultValue) {
        if (kv == null) {
            kv = MMKV.defaultMMKV();
        }
        return kv.decodeFloat(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        if (kv == null) {
            kv = MMKV.defaultMMKV();
        }
        return kv.decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (kv == null) {
            kv = MMKV.defaultMMKV();
        }
        return kv.decodeBool(key, defaultValue);
    }


    public static void putValue(String key, Object value) {
        if (kv == null) {
            kv = MMKV.defaultMMKV();
        }
        // Only Integer, Long, Float, Double, Boolean and String values are written; any other type
        // or null stores nothing, though apply still runs.
        if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else if (value instanceof Double) {
            kv.encode(key, (Double) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof String) {
            kv.encode(key, (String) value);
        }
        kv.apply();
    }

    /**
     * Initializes mmkv under files/mmkv and logs the stored keys
     */
    public static void dumpStore(Context context) {
        String rootDir = MMKV.initialize(context.getFilesDir().getAbsolutePath() + "/mmkv");
        kv = MMKV.defaultMMKV();
        String[] keys = kv.allKeys();
        if (keys != null) {
            LogUtil.debug("keys: " + keys.length);
            for (String key : keys) {
                LogUtil.debug("key: " + key);
            }
        } else {
            LogUtil.debug("mmkv root: null");
        }
        LogUtil.debug("mmkv root: " +rootDir);
    }
}
