// Stand-in for the Facebook SDK's InAppPurchaseUtils reflection helpers (not served here).
package app.reflect;

import java.lang.reflect.Method;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            return type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static Object invokeMethod(Class<?> type, Method method, Object target, Object... args) {
        // In this stub the method is never called and null is always returned; the SDK helper
        // invokes it and returns its result.
        return null;
    }
}
