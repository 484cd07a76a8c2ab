// Stand-in for a Facebook SDK internal built with a kind (not served here).
package v4;

public class AppContext {
    public AppContext(int kind) {
    }
}
