// Stand-in for the Facebook SDK's internal callback pair (not served here) under its merged name.
package i5;

public class p_2 {
    public Consumer a;
    public Object b;

    public interface Consumer {
        void d(Object value);
    }
}
