// Stand-in for the Facebook SDK's billing listener proxy handler (not served here); answers nothing.
package app.billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ListenerWrapper implements InvocationHandler {
    public ListenerWrapper(int kind) {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Every proxied call returns null here; the SDK's handler passes listener callbacks on.
        return null;
    }
}
