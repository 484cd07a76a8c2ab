// Alias of AndroidX core's ObjectsCompat under the obfuscated name the code calls.
package n0;

import androidx.core.util.ObjectsCompat;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(Object first, Object second) {
        return ObjectsCompat.equals(first, second);
    }

    public static int b(Object... values) {
        return ObjectsCompat.hash(values);
    }
}
