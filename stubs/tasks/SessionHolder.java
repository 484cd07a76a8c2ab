// Stand-in for a library session holder (library unclear) (not served here; nothing in the program reaches it).
package tasks;

public class SessionHolder {
    public final Object lock = new Object();
    public Object session;
}
