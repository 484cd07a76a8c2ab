// Stand-in for Sentry's envelope sender (not served here): its logger.
package rb;

import reporting.Severity;

public class n_2 {
    public final Logger e = new Logger();

    public static class Logger {
        public void b(Severity level, String message) {
        }
    }
}
