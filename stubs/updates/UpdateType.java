// Stand-in for a library update state (library unclear) (not served here; nothing in the program reaches it).
package updates;

public enum UpdateType {
    USER_SET_WAIT_LOCK
}
