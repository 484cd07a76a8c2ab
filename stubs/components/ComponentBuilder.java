// Stand-in for Firebase components' Component.Builder (not served here).
package components;

public class ComponentBuilder {
    public int kind;
    public Object factory;

    public ComponentBuilder addDependency(ServiceDependency dependency) {
        return this;
    }

    public ServiceComponent build() {
        return new ServiceComponent();
    }
}
