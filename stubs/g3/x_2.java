// Stand-in for Media3's PlayerControlView (not served here) under its merged name.
package g3;

public class x_2 {
    public void q() {
    }
}
