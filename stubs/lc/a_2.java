// Alias of Kotlin's kotlin.jvm.internal.Intrinsics under the obfuscated name the code calls.
package lc;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void g(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String I(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
