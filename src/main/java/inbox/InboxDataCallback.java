package inbox;

import app.messaging.k_2;

/**
 * a() forwards to the fragment's session manager, which must be set. b() does nothing.
 */
public final class InboxDataCallback implements ua.e_2 {
    public final InboxFragment fragment;

    public InboxDataCallback(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        k_2 sessionManager;
        sessionManager = this.fragment.sessionManager;

        sessionManager.c();
    }

    @Override
    public final void b() {}
}
