// Stand-in for GMS's WakeLock (under a name the served library lacks; nothing in the program reaches it).
package wakelock;

public class WakeLock {
    public final Object lock = new Object();
    public String tag;
    public int state;

    public boolean isHeld() {
        // Always false, even after acquiring, unlike WakeLock.
        return false;
    }

    public void forceRelease() {
    }

    public void release() {
    }
}
