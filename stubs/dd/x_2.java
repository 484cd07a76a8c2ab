// Stand-in for Media3's TraceUtil under its obfuscated name (the served Media3 lacks that name).
package dd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;


public final class x_2 {
    private x_2() {
    }

    /** beginSection */
    public static void d(String sectionName) {
    }

    /** endSection */
    public static void J() {
    }

    /** JSONObject to map (plain: empty) */
    public static Map<String, Object> E(JSONObject json) {
        return new HashMap<>();
    }

    /** JSONArray to list (plain: empty) */
    public static List<Object> D(JSONArray array) {
        return new java.util.ArrayList<>();
    }
}
