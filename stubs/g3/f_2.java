// Stand-in for Media3's UI controller (not served here) under its merged name.
package g3;

public class f_2 {
    public void f(boolean value) {
    }
}
