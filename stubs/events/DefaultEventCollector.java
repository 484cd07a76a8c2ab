// Stand-in for Media3's DefaultAnalyticsCollector (under a name the served library lacks).
package events;

public class DefaultEventCollector {
    public final Listeners y = new Listeners();

    /** generateCurrentPlayerMediaPeriodEventTime */
    public Object R() {
        return null;
    }

    /** sendEvent */
    public void Y(Object eventTime, int eventFlag, l1.o_2 event) {
    }

    public static class Listeners {
        /** release */
        public void c() {
        }
    }
}
