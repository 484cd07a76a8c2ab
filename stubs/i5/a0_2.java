// Stand-in for the Facebook SDK's Logger (not served here) under its merged name.
package i5;

public class a0_2 {
    public static final a0_2 e = new a0_2();

    public void n(app.error.n0_2 behavior, String tag, String format, Object... args) {
    }
}
