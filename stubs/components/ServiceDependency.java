// Stand-in for Firebase components' Dependency (under a name the served library lacks).
package components;

public class ServiceDependency {
    /**
     * None of the arguments is kept here, while Firebase's Dependency stores the type, the
     * requirement and the injection kind.
     */
    public ServiceDependency(Class type, int required, int injection) {
    }
}
