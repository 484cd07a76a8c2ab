// Stand-in for the host of the Iterable inbox adapter (Iterable SDK, not served here).
package inbox;

public interface InboxHost {
}
