// Stand-in for Google datatransport's client-metrics payload model (not served here).
package app.events.model;

public final class EventPayload {
}
