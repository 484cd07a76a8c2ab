/*
 * Bundles a payload, a raw list of entries, an EnvelopeHeader and a name into one object; every
 * field is final and assigned only in the constructor, and DEFAULT_TYPE is zero.
 */
package app.events.model;

import java.util.List;

import limits.EventLimit;

public final class EventEnvelope {
    public static final int DEFAULT_TYPE;
    public final EventPayload payload;
    public final List entries;
    public final EnvelopeHeader header;
    public final String name;

    static {
        DEFAULT_TYPE = 0;
        new EventLimit(10).build();
    }

    public EventEnvelope(EventPayload payload, List entries, EnvelopeHeader header, String name) {
        this.payload = payload;
        this.entries = entries;
        this.header = header;
        this.name = name;
    }
}
