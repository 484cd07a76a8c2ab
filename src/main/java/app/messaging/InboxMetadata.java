/*
 * Holds an immutable title, subtitle and icon for an inbox entry and turns them into JSON.
 * Equality and hashing compare all three fields null-safely, so two instances with the same
 * strings are interchangeable as map keys.
 */
package app.messaging;

import androidx.core.util.ObjectsCompat;

import org.json.JSONException;
import org.json.JSONObject;

public final class InboxMetadata {

    public final String title;
    public final String subtitle;
    public final String icon;

    public InboxMetadata(String title,
                         String subtitle,
                         String icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /**
     * putOpt skips null values, so a null field leaves its key out rather than writing a JSON
     * null. On a JSONException the error is logged and the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject payload = new JSONObject();
        try {
            payload.putOpt("title", title);
            payload.putOpt("subtitle", subtitle);
            payload.putOpt("icon", icon);
        } catch (JSONException e) {
            com.bumptech.glide.e_2.k("IterableInAppMessage", "Error while serializing inbox metadata", e);
        }
        return payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof InboxMetadata)) return false;
        InboxMetadata that = (InboxMetadata) obj;
        return  ObjectsCompat.equals(this.title, that.title) &&
                ObjectsCompat.equals(this.subtitle, that.subtitle) &&
                ObjectsCompat.equals(this.icon, that.icon);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(title, subtitle, icon);
    }
}
