// Stand-in for Google datatransport's SynchronizationGuard-backed executor (not served here), TrackingTask kind 2.
package store;

public interface TaskExecutor {
    void execute(Runnable task);
}
