// Stand-in for the Facebook SDK's AccessTokenCache under its obfuscated name (not served here).
package s4;

public final class c_2 {
    public c_2() {
    }
}
