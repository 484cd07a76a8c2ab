// Stand-in for a Sentry scope value (not served here).
package rb;

public class d0 {
}
