// Stand-in for Media3's TraceUtil under its obfuscated name (Media3 is not served here).
package dd;

public final class x_2 {
    private x_2() {
    }

    /** beginSection */
    public static void d(String sectionName) {
    }

    /** endSection */
    public static void J() {
    }
}
