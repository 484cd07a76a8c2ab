// Stand-in for Media3's PlayerControlView under its merged name.
package g3;

public class x_2 {
    public void q() {
    }
}
