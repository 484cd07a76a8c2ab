// Stand-in for a kotlinx.coroutines internal value wrapper (not served here).
package support;

public class DeferredValue {
    public Object value;
}
