// Stand-in for AndroidX lifecycle-process's ProcessLifecycleOwner counters (private in the real library): u resumed, t started, v pause sent, w stop sent, y registry.
package lifecycle;

import androidx.lifecycle.LifecycleRegistry;

public class ProcessState {
    public int u;
    public int t;
    public boolean v = true;
    public boolean w = true;
    public LifecycleRegistry y;
}
