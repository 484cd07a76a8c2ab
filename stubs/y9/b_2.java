// Stand-in for Gson's JsonWriter under its obfuscated name (Gson is not served here).
package y9;

public class b_2 {
    /** nullValue */
    public b_2 k() {
        // Writes nothing, unlike JsonWriter's nullValue.
        return this;
    }

    /** value(String) */
    public b_2 s(String value) {
        return this;
    }
}
