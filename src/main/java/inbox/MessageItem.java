package inbox;

import androidx.core.util.ObjectsCompat;

import java.util.Date;

import app.messaging.a1;
import app.messaging.InboxMetadata;

/**
 * Captures a message's content, read flag and date when constructed. Later changes to those
 * message fields do not show up until a new item is built. Equality compares the message by
 * reference and the captured fields by value.
 */
public final class MessageItem {
    public final a1 message;

    public final InboxMetadata content;

    public final boolean read;

    public final Date date;

    public MessageItem(a1 message) {
        this.message = message;
        this.content = message.i;
        this.read = message.m;
        this.date = message.d;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof MessageItem)) {
            return false;
        }

        MessageItem other = (MessageItem) o;

        // Two items are equal only when they wrap the very same message object and their captured
        // fields match. Because hashCode includes that same object, equal items always get equal
        // hashes.
        return (this.message == other.message &&
                ObjectsCompat.equals(this.content, other.content) &&
                ObjectsCompat.equals(this.read, other.read) &&
                ObjectsCompat.equals(this.date, other.date)
        );
    }

    @Override
    public final int hashCode() {
        return ObjectsCompat.hash(message, content, read, date);
    }
}
