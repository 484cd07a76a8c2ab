/*
 * Holds the inbox fragment, from which the adapter reads the row layout id.
 */
package inbox;

public final class InboxController {
    public final InboxFragment fragment;

    public InboxController(InboxFragment fragment) {
        this.fragment = fragment;
    }
}
