// Stand-in for a Gson TypeAdapterFactory under its obfuscated name (Gson is not served here).
package u9;

public final class a_2 {
    public a_2(int kind) {
    }
}
