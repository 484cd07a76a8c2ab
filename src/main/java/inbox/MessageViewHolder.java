/*
 * Looks up the row's title, subtitle, image, unread indicator and date views once, by id. A view
 * missing from the layout stays null, and the adapter checks each one before use.
 */
package inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MessageViewHolder extends ViewHolder {

    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;
    public final ImageView unreadIndicator;
    public final TextView date;
    public Object tag;

    public MessageViewHolder(View itemView) {
        // The base class keeps the view as itemView, which the adapter uses for the row's tag and
        // click listener.
        super(itemView);
        this.title = itemView.findViewById(com.skylum.garlavia.R.id.title);
        this.subtitle = itemView.findViewById(com.skylum.garlavia.R.id.subtitle);
        this.image = itemView.findViewById(com.skylum.garlavia.R.id.imageView);
        this.unreadIndicator = itemView.findViewById(com.skylum.garlavia.R.id.unreadIndicator);
        this.date = itemView.findViewById(com.skylum.garlavia.R.id.date);
        this.tag = null;
    }
}
