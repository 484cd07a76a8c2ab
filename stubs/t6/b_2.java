// Stand-in for a Google Play services sign-in client key under its obfuscated name.
package t6;

public final class b_2 {
    public b_2(int kind) {
    }
}
