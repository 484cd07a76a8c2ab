/*
 * Holds one EventPriority in a public final field set once by the constructor; DEFAULT_SIZE is
 * always zero.
 */
package app.events.model;

import sequences.IdSequence;

public final class EnvelopeHeader {
    public static final int DEFAULT_SIZE;
    public final EventPriority priority;

    static {
        DEFAULT_SIZE = 0;
        new IdSequence(15);
    }

    public EnvelopeHeader(EventPriority priority) {
        this.priority = priority;
    }
}
