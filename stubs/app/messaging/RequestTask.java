// Stand-in for the Iterable SDK's IterableRequestTask (not served here); it sends nothing.
package app.messaging;

public final class RequestTask {
    public void execute(PendingRequest request) {
    }
}
