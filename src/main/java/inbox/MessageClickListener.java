/*
 * Handles taps on inbox rows by reading the tapped message from the view's tag and marking it
 * read. In ACTIVITY mode it then opens IterableInboxMessageActivity with the message id. In any
 * other mode it passes the message to the manager's o method with the INBOX source.
 */
package inbox;

import android.content.Intent;
import android.view.View;

import com.iterable.iterableapi.ui.inbox.IterableInboxMessageActivity;

import java.util.Objects;

import app.messaging.a1;
import app.messaging.q0_2;
import app.messaging.v0_2;

public final class MessageClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;

    public MessageClickListener(InboxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        a1 message = (a1) v.getTag();
        InboxFragment fragment = (InboxFragment) adapter.host;
        Objects.requireNonNull(fragment);
        v0_2 messageManager = ua.j_2.o.d();
        // Mark the message as read.
        synchronized (messageManager) {
            message.m = true;
            message.g();
            messageManager.k();
        }
        if (fragment.openMode == OpenMode.ACTIVITY) {
            // The activity receives only the message id, in the "messageId" extra.
            Intent intent = new Intent(fragment.getContext(), IterableInboxMessageActivity.class).putExtra("messageId", message.a);
            fragment.startActivity(intent);
        } else {
            ua.j_2.o.d().o(message, false, q0_2.INBOX);
        }
    }
}
