// Stand-in for a Firebase component factory (not served here).
package factories;

public class ComponentFactory {
    public ComponentFactory(Object value, int kind) {
    }
}
