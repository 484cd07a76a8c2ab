// Stand-in for a Play Core shared state object (not served here).
package app.zip;

public final class SharedState {
}
