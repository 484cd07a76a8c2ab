// Stand-in for Google datatransport's client-metrics priority model (under a name the served library lacks).
package app.events.model;

public final class EventPriority {
}
