// Stand-in for Sentry's ScopeCallback (not served here).
package rb;

public interface g1_2 {
    void j(f1_2 scope);
}
