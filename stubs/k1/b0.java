// Stand-in for Media3's ExoPlayerImpl.ComponentListener under its merged name.
package k1;

public class b0 {
    public Target t;

    public interface Target {
        void W(Object surface);
    }
}
