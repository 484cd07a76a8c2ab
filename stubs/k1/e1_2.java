// Stand-in for Media3's player component under its merged name.
package k1;

public class e1_2 {
    public void d() {
    }
}
