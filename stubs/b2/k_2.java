// Stand-in for Media3's SphericalGLSurfaceView under its merged name.
package b2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class k_2 {
    public Surface A;
    public SurfaceTexture z;
    public final CopyOnWriteArrayList<k1.b0> t = new CopyOnWriteArrayList<>();
}
