// Stand-in for the Facebook SDK's internal task (not served here) under its merged name.
package w4;

public class g_2 {
    public void a() {
    }
}
