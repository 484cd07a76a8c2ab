// Stand-in for Sentry's flush hint (not served here).
package zb;

public class b_2 {
    public boolean c() {
        return true;
    }
}
