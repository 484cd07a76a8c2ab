// Stand-in for the Facebook SDK's AppEventsConversionsAPITransformer mappings (not served here) under its merged name.
package v4;

import java.util.HashMap;
import java.util.Map;

public final class j_2 {
    /**
     * These maps stay empty here, while the SDK fills its field mappings.
     */
    public static final Map<c_2, Field> b = new HashMap<>();
    public static final Map<r_2, Field> c = new HashMap<>();
    public static final Map<String, Target> d = new HashMap<>();

    private j_2() {
    }

    /** transformValue */
    public static Object a(String field, Object value) {
        return value;
    }

    public static class Field {
        public p_2 a;
        public Target b;
    }

    public static class Target {
        public String t;
    }
}
