/*
 * Holds one parsed rule: its id, its comma-split tokens and its value, each set once. The static
 * set `rules` collects entries and is thread-safe; with no equals override, it treats every
 * instance as distinct.
 */
package app.integration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RuleEntry {
    public static final TrackingHelper DEFAULT = new TrackingHelper(null, 0);
    public static final CopyOnWriteArraySet rules;
    public final String key;
    public final List tokens;
    public final String value;

    static {
        rules = new CopyOnWriteArraySet<>();
    }

    public RuleEntry(String key, List tokens, String value) {
        this.key = key;
        this.value = value;
        this.tokens = tokens;
    }
}
