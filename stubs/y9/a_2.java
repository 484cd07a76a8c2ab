// Stand-in for Gson's JsonReader under its obfuscated name (Gson is not served here).
package y9;

public class a_2 {
    /** peek */
    public int z() {
        return 0;
    }

    /** nextNull */
    public void v() {
    }

    /** nextString */
    public String x() {
        // Always null; Gson's nextString returns a string or throws, never null.
        return null;
    }

    /** getPath */
    public String l() {
        return null;
    }
}
