package c.e.app.protect;

import java.util.HashMap;
import java.util.Map;

/**
 * MY setting keys (such as "CELL_OV_Protect") to their 2-byte register hex. The tree holds no
 * register table and no MY page reads, so the registers are put here by whoever reads a page.
 */
public class ProtectItemMap {
    private static final Map<String, String> codes = new HashMap<>();

    public static void put(String key, String code) {
        // A later put for the same key replaces the earlier code.
        codes.put(key, code);
    }

    public static String getProtectCode(String key) {
        // Null for any key that no page has put yet.
        return codes.get(key);
    }
}
