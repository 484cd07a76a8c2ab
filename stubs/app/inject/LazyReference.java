// Stand-in for Play Core's lazy dependency-injection reference (not served here).
package app.inject;

public final class LazyReference {
    private LazyReference() {
    }

    public static LazyReference of(InstanceProvider provider) {
        return null;
    }
}
