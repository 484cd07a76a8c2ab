// Stand-in for Sentry's Scope (not served here): the members CallbackAdapter's library cases call.
package rb;

public class f1_2 {
    public Object d;

    public void b(d0 value) {
    }

    public void d(Object value) {
        d = value;
    }
}
