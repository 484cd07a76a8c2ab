/*
 * Shows inbox messages as RecyclerView rows. The constructor wraps each message in a MessageItem
 * and sorts the list newest first. Binding fills a row's views, stores the message in the row's
 * tag and attaches the shared click listener. Attach and detach then read that tag to start and
 * end the impression record for the message. These records live in the fragment's session manager
 * map, keyed by message id. A row must therefore be bound before it is attached, because the tag
 * is the only link to its message.
 */
package inbox;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import h7.k4_2;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.messaging.a1;
import app.messaging.k_2;
import app.messaging.InboxMetadata;

public final class InboxAdapter extends Adapter {
    /**
     * Holds the MessageItem entries in display order. getItemCount and onBindViewHolder index into
     * this list.
     */
    public ArrayList items;
    /**
     * A single listener serves every row; it finds the tapped message through the clicked view's
     * tag.
     */
    public MessageClickListener clickListener = new MessageClickListener(this);

    public final InboxHost host;
    public final InboxController config;
    public final v4.e_2 imageLoader;
    public final c0.g_2 settings;
    public final v4.b_2 dateFormatter;

    public InboxAdapter(List<a1> messages,
                        InboxHost host,
                        InboxController config,
                        c0.g_2 settings,
                        v4.e_2 imageLoader,
                        v4.b_2 formatter) {
        super();

        this.host = host;
        this.config = config;
        this.settings = settings;
        this.imageLoader = imageLoader;
        // buildItems checks imageLoader, so imageLoader must be assigned before this line runs.
        this.items = (ArrayList) buildItems(messages);
        this.dateFormatter = formatter;
    }

    @Override
    public final int getItemViewType(int position) {
        a1 message = ((MessageItem) items.get(position)).message;
        Objects.requireNonNull(this.config);
        // Every row has view type 0, so each row uses the same layout.
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        MessageItem item = (MessageItem) items.get(position);

        InboxMetadata metadata = item.content;

        // Each view can be missing from the inflated layout, so each one is filled only when
        // found.
        if (holder.title != null) {
            holder.title.setText(metadata.title);
        }
        if (holder.subtitle != null) {
            holder.subtitle.setText(metadata.subtitle);
        }
        if (holder.image != null) {
            String imageUrl = metadata.icon;

            // A null icon gives a null Uri. That Uri, or one whose path is null or empty, is
            // logged and no image load is set up.
            Uri url = imageUrl == null ? null : Uri.parse(imageUrl);
            if (url == null || url.getPath() == null || url.getPath().isEmpty()) {
                com.bumptech.glide.e_2.i("BitmapLoader", "Empty url for Thumbnail in inbox");
            } else {
                k4_2 request = new k4_2(holder.image, url);
                xa.c_2 loader = new xa.c_2(request);

                va.b_2 imageViewCallback = new va.b_2(holder.image);
                // Each callback is added while holding that list's own lock, so other code
                // synchronized on the same list cannot see it half-added.
                synchronized (loader.b) {
                    loader.b.add(imageViewCallback);
                }
                va.a_2 uriCallback = new va.a_2(url);
                synchronized (loader.c) {
                    loader.c.add(uriCallback);
                }
            }
        }
        if (holder.unreadIndicator != null) {
            if (item.read) {
                // INVISIBLE, unlike GONE, keeps the indicator's space, so read and unread rows
                // keep the same layout.
                holder.unreadIndicator.setVisibility(View.INVISIBLE);
            } else {
                holder.unreadIndicator.setVisibility(View.VISIBLE);
            }
        }
        if (holder.date != null) {
            a1 message = item.message;
            Objects.requireNonNull(dateFormatter);
            // Uses the default locale's medium date and short time. A message without a date shows
            // an empty string. The injected formatter is only null-checked here.
            holder.date.setText(message.d != null
                    ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(message.d)
                    : "");
        }
        // The attach, detach and click handlers all read the message back from this tag.
        holder.itemView.setTag(item.message);
        holder.itemView.setOnClickListener(clickListener);

        Objects.requireNonNull(config);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = config.fragment.itemLayoutId;
        View item = inflater.inflate(layoutId, parent, false);
        Objects.requireNonNull(config);
        return new MessageViewHolder(item);
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder holder) {
        // Starts the impression of the message shown by this holder
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        // The tag set in onBindViewHolder is used here. A row that was never bound has a null tag
        // and throws at message.a.
        a1 message = (a1) viewHolder.itemView.getTag();

        // The host must be an InboxFragment, or the cast throws ClassCastException.
        k_2 sessionManager = ((InboxFragment) host).sessionManager;
        Objects.requireNonNull(sessionManager);
        com.bumptech.glide.e_2.I();
        String messageId = message.a;
        // The flag is true only when message.f() holds and message.f.type equals 3.
        boolean impressionFlag = message.f() && message.f.type == 3;
        ua.b_2 impression = (ua.b_2) ((Map) sessionManager.b).get(messageId);
        // Each message id keeps one record. A row attached again reuses the existing record and
        // only resets its start time.
        if (impression == null) {
            impression = new ua.b_2(messageId, impressionFlag);
            ((Map) sessionManager.b).put(messageId, impression);
        }
        impression.e = new Date();
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder holder) {
        // Ends the impression of the message shown by this holder
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        a1 message = (a1) viewHolder.itemView.getTag();

        k_2 sessionManager = ((InboxFragment) host).sessionManager;
        Objects.requireNonNull(sessionManager);
        com.bumptech.glide.e_2.I();
        String messageId = message.a;
        // Ending looks up the record by id. A missing record or a missing start time is logged and
        // nothing else happens. Otherwise the record's a() is called.
        ua.b_2 impression = (ua.b_2) ((Map) sessionManager.b).get(messageId);
        if (impression == null) {
            com.bumptech.glide.e_2.j("InboxSessionManager", "onMessageImpressionEnded: impressionData not found");
        } else if (impression.e == null) {
            com.bumptech.glide.e_2.j("InboxSessionManager", "onMessageImpressionEnded: impressionStarted is null");
        } else {
            impression.a();
        }
    }

    public final List<MessageItem> buildItems(List<a1> messages) {
        // The list is sized to the message count, so it does not grow while being filled.
        ArrayList items = new ArrayList(messages.size());

        Iterator<a1> iterator = messages.iterator();
        while (iterator.hasNext()) {
            a1 m = iterator.next();
            Objects.requireNonNull(imageLoader);

            MessageItem item = new MessageItem(m);
            items.add(item);
        }

        // Collections.sort is stable, so messages with equal dates keep their input order.
        Collections.sort(items, new DateDescendingComparator(this));
        return items;
    }
}
