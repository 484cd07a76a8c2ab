// Stand-in for Google datatransport's Priority (not served here).
package events;

public enum Priority {
    DEFAULT
}
