// Stand-in for the Iterable SDK's request delegate (not served here).
package messaging;

public final class RequestDelegate {
    public final MessagingApi api;

    public RequestDelegate(MessagingApi api) {
        this.api = api;
    }
}
