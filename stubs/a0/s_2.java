// Stand-in for Google Play services' Objects helper under its obfuscated name.
package a0;

public final class s_2 {
    private s_2() {
    }

    /** equal */
    public static boolean n(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
