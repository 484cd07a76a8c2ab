// Stand-in for the Facebook SDK's internal helper (not served here) under its merged name.
package i5;

public final class q {
    private q() {
    }

    public static Object c(Object value) {
        return value;
    }
}
