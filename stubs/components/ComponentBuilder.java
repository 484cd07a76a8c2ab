// Stand-in for Firebase components' Component.Builder (under a name the served library lacks).
package components;

/**
 * addDependency keeps nothing and build never checks for a factory, while Firebase's
 * Component.Builder records dependencies and fails without a factory.
 */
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
