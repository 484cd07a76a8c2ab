// Stand-in for Google datatransport's Priority (under a name the served library lacks).
package events;

public enum Priority {
    DEFAULT
}
