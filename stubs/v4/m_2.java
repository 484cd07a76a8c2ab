// Stand-in for the Facebook SDK's CAPI gateway web requests (nothing reaches the network) (not served here) under its merged name.
package v4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class m_2 {
    public static final m_2 a = new m_2();
    public static final Set<Integer> b = new HashSet<>();
    public static List<Map<String, Object>> e = new ArrayList<>();

    public Credentials b() {
        return new Credentials();
    }

    public List<Map<String, Object>> c() {
        return e;
    }

    public static class Credentials {
        public String a = "";
        public String b = "";
        public String c = "";
    }
}
