// Stand-in for AppCompat's AppCompatDelegateImpl.PanelFeatureState (merged name i.c0_2).
package i;

public class c0_2 {
    public int a;
}
