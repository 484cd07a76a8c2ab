// Stand-in for Gson's JsonSyntaxException under its obfuscated name (Gson is not served here).
package r9;

public class a0_2 extends RuntimeException {
    public a0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
