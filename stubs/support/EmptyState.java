// Stand-in for kotlinx.coroutines' internal Empty (not served here).
package support;

public class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }
}
