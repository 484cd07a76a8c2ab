// Stand-in for Media3's AsynchronousMediaCodecCallback under its merged name.
package q1;

public class f_2 {
    public final Object a = new Object();
    public boolean l;
    public long k;
    public IllegalStateException m;

    /** flushInternal */
    public void a() {
    }
}
