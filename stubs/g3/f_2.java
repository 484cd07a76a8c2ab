// Stand-in for Media3's UI controller under its merged name.
package g3;

public class f_2 {
    public void f(boolean value) {
    }
}
