// Stand-in for the Facebook SDK's CAPI field enum (not served here) under its merged name.
package v4;

public enum c_2 {
    USER_DATA("user_data");

    public final String t;

    c_2(String t) {
        this.t = t;
    }
}
