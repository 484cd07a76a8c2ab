// Stand-in for Media3's analytics listener-event lambda under its merged name.
package l1;

public class o_2 {
    public o_2(Object eventTime, int kind) {
    }
}
