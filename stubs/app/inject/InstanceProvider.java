// Stand-in for Play Core's dependency-injection provider interface (not served here).
package app.inject;

public interface InstanceProvider {
    Object create();
}
