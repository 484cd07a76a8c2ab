// Stand-in for the Facebook SDK's CAPI field enum (not served here) under its merged name.
package v4;

public enum r_2 {
    EVENT_NAME("event_name"),
    EVENT_TIME("event_time");

    public final String t;

    r_2(String t) {
        this.t = t;
    }
}
