// Stand-in for Firebase components' Dependency (not served here).
package components;

public class ServiceDependency {
    public ServiceDependency(Class type, int required, int injection) {
    }
}
