/*
 * When a() is invoked, calls c() on the fragment's session manager; b() is left empty.
 */
package inbox;

public final class InboxDataCallback implements ua.e_2 {
    public final InboxFragment fragment;

    public InboxDataCallback(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.sessionManager.c();
    }

    @Override
    public final void b() {}
}
