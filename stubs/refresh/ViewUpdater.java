// Stand-in for a library view updater (library unclear) (not served here; nothing in the program reaches it).
package refresh;

public class ViewUpdater {
    public void update() {
    }
}
