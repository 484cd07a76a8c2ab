package inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.q1_2;

import com.selnodex.R;

/**
 * Holds a row's views, any of which may be missing from the inflated layout.
 */
public final class MessageViewHolder extends q1_2 {

    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;
    public final ImageView unreadIndicator;
    public final TextView date;
    public Object tag;

    public MessageViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for views the layout lacks, and InboxAdapter checks each one
        // for null before use.
        this.title = itemView.findViewById(R.id_2.title);
        this.subtitle = itemView.findViewById(com.skylum.garlavia.R.id_2.subtitle);
        this.image = itemView.findViewById(com.skylum.garlavia.R.id_2.imageView);
        this.unreadIndicator = itemView.findViewById(com.skylum.garlavia.R.id_2.unreadIndicator);
        this.date = itemView.findViewById(com.skylum.garlavia.R.id_2.date);
        this.tag = null;
    }
}
