// Stand-in for Firebase's datatransport WorkInitializer (not served here) under its merged name.
package f6;

public class k_2 {
    public Object d;
}
