/*
 * Groups the service context, preferences, network, a closed flag, three id sets and an event
 * queue into one Callback holder with final fields.
 */
package app.error;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import app.service.ServiceContext;

public final class SessionDeps implements Callback {
    public final ServiceContext context;
    public final Preferences prefs;
    public final Network network;
    public final AtomicBoolean closed;
    public final Set pendingIds;
    public final Set activeIds;
    public final Set failedIds;
    public final EventQueue eventQueue;

    /**
     * Each argument is stored by reference without copying, so the caller and this holder share
     * the same sets and closed flag.
     */
    public SessionDeps(ServiceContext context, Preferences prefs, Network network, AtomicBoolean closed, Set pendingIds, Set activeIds, Set failedIds, EventQueue eventQueue) {
        this.context = context;
        this.prefs = prefs;
        this.network = network;
        this.closed = closed;
        this.pendingIds = pendingIds;
        this.activeIds = activeIds;
        this.failedIds = failedIds;
        this.eventQueue = eventQueue;
    }
}
