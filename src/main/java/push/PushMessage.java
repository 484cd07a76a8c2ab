/*
 * Serializable so that the message can travel in an Intent extra.
 */
package push;

import java.io.Serializable;

/**
 * A received push message, handed to MainActivity as the KEY_PUSH_MESSAGE extra.
 */
public final class PushMessage implements Serializable {
    public String body = "";
}
