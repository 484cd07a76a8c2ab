// Stand-in for Google datatransport's SynchronizationGuard-backed executor (under a name the served library lacks), TrackingTask kind 2.
package store;

public interface TaskExecutor {
    void execute(Runnable task);
}
