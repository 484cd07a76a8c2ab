// Stand-in for the Facebook SDK's internal task (not served here) under its merged name.
package i5;

public class m_2 {
    public static void g(m_2 target) {
    }
}
