/*
 * Pairs a name with a raw List of items; both fields are final and assigned only in the
 * constructor, and DEFAULT_CAPACITY is zero.
 */
package app.events.model;

import lists.ItemList;

import java.util.Collections;
import java.util.List;

public final class EventItems {
    public static final int DEFAULT_CAPACITY;
    public final String name;
    public final List items;

    static {
        DEFAULT_CAPACITY = 0;
        Collections.unmodifiableList((List) new ItemList(8).values);
    }

    public EventItems(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
