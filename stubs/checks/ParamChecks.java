// Stand-in for Kotlin's Intrinsics under a merged name (delegating to the real class).
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String stringConcat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
