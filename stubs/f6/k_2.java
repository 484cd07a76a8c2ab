// Stand-in for Firebase's datatransport WorkInitializer under its merged name.
package f6;

public class k_2 {
    public Object d;
}
