/*
 * Reads a trigger from a JSON config, turning its "type" string into an int code, and keeps the
 * config itself. Equality and hashing use only config, and the no-argument form has a null config.
 */
package app.messaging;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

import org.json.JSONObject;

public final class InboxTrigger {

    public final int type;

    public final JSONObject config;

    /**
     * config must be non-null, or optString throws a NullPointerException. A missing "type" key
     * matches neither case and so becomes 3.
     */
    public InboxTrigger(JSONObject config) {
        this.config = config;

        String type = this.config.optString("type");
        Objects.requireNonNull(type);
        // "immediate" maps to 1; "never" and any other value map to 3.
        switch (type) {
            case "never":
                this.type = 3;
                break;
            case "immediate":
                this.type = 1;
                break;
            default:
                this.type = 3;
                break;
        }
    }

    /**
     * Gives type 1 with no config; any two triggers built this way are equal to each other.
     */
    public InboxTrigger() {
        this.type = 1;
        this.config = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof InboxTrigger)) return false;
        InboxTrigger that = (InboxTrigger) obj;
        return ObjectsCompat.equals(config, that.config);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(config);
    }
}
