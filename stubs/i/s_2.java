// Stand-in for AppCompat's AppCompatDelegateImpl action-mode popup runnable (merged name i.s_2).
package i;

public class s_2 {
    public d0 u;
}
