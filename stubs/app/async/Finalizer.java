// Stand-in for a GMS Tasks continuation (under a name the served library lacks); type only.
package app.async;

public interface Finalizer {
}
