// Stand-in for a GMS Tasks continuation (not served here); type only.
package app.async;

public interface Finalizer {
}
