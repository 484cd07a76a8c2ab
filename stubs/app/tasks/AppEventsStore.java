// Stand-in for a Facebook SDK internal (AppEventStore, used as a lock) that the decompiler placed in app.tasks (not served here).
package app.tasks;

public final class AppEventsStore {
}
