// Stand-in for Sentry's JSON serializer (not served here).
package sb;

public class c_2 {
}
