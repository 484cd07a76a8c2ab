// Stand-in for a library JSON helper (library unclear) (not served here; nothing in the program reaches it).
package packs;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static Object read(JSONObject json, String key) {
        return null;
    }

    public static void handle(Object value) {
    }
}
