// Stand-in for the Facebook SDK's CAPI field enum (not served here) under its merged name.
package v4;

public enum f_2 {
    EVENT("event");

    public final String t;

    f_2(String t) {
        this.t = t;
    }
}
