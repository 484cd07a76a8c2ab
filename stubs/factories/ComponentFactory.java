// Stand-in for a Firebase component factory (under a name the served library lacks).
package factories;

public class ComponentFactory {
    public ComponentFactory(Object value, int kind) {
    }
}
