// Stand-in for AndroidX core's ColorUtils.TEMP_ARRAY (private in the real library) under a merged name.
package colors;

public final class ColorMath {
    public static final ThreadLocal tempArray = new ThreadLocal();

    private ColorMath() {
    }
}
