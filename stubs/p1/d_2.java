// Stand-in for Media3's DRM session callback under its merged name.
package p1;

public class d_2 {
    public void d(Object value) {
    }
}
