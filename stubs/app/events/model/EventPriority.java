// Stand-in for Google datatransport's client-metrics priority model (not served here).
package app.events.model;

public final class EventPriority {
}
