// Stand-in for AndroidX core's AutoScrollHelper.ClampedScroller (package-private in the real library); nothing in the program reaches it.
package widgets;

public class Scroller {
    public long startTime;
    public long endTime;
    public long lastTime;
    public float progress;
    public int duration;
    public float scale;

    public float interpolate(long time) {
        return 0f;
    }
}
