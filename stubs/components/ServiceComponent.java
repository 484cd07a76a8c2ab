// Stand-in for Firebase components' Component (under a name the served library lacks).
package components;

public class ServiceComponent {
    /**
     * The type is dropped here, while Firebase's Component.builder records it as the interface the
     * component provides.
     */
    public static ComponentBuilder builder(Class type) {
        return new ComponentBuilder();
    }
}
