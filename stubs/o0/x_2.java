// Stand-in for a merged AndroidX core value holder (o0.x_2, field a).
package o0;

public class x_2 {
    public int a;
}
