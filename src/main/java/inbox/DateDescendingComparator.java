/*
 * Orders inbox items newest first by the d date of each wrapped message.
 */
package inbox;

import java.util.Comparator;
import java.util.Objects;

import app.messaging.a1;

public final class DateDescendingComparator implements Comparator {
    public final InboxAdapter adapter;

    public DateDescendingComparator(InboxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int compare(Object first, Object second) {
        MessageItem firstMessage = (MessageItem) first;
        MessageItem secondMessage = (MessageItem) second;
        final c0.g_2 settings = adapter.settings;
        a1 firstItem = firstMessage.message;
        a1 secondItem = secondMessage.message;
        Objects.requireNonNull(settings);

        // Negating the ascending result puts the later date first. If the first date is earlier,
        // compareTo is negative, the negated value is positive, and the first item sorts after the
        // second. A null d throws NullPointerException.
        return -firstItem.d.compareTo(secondItem.d);
    }
}
