// Stand-in for a library session (library unclear) (not served here; nothing in the program reaches it).
package tasks;

public class Session {
    public void close() {
    }
}
