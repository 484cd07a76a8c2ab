/*
 * A singleton flag with two setters; readers see whatever enable() or disable() wrote last, and it
 * is false until then.
 */
package app.messaging;

/**
 * Whether the app may show notifications; LibraryViewModel sets it from the notification permission.
 */
public final class NotificationManager {
    public static final NotificationManager INSTANCE = new NotificationManager();

    public boolean enabled;

    private NotificationManager() {
    }

    public final void enable() {
        enabled = true;
    }

    public final void disable() {
        enabled = false;
    }
}
