package app.events;

/**
 * What MainActivity.launchCallbacks carries to the screens that listen to it.
 */
public final class ActivityEvent {
}
