// Stand-in for a Facebook SDK internal (FlushReason) that the decompiler placed in app.tasks (not served here).
package app.tasks;

public enum EventType {
    TIMER
}
