// Stand-in for Firebase components' Component (not served here).
package components;

public class ServiceComponent {
    public static ComponentBuilder builder(Class type) {
        return new ComponentBuilder();
    }
}
