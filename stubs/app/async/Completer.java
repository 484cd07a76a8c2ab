// Stand-in for a GMS Tasks completion source (not served here); type only.
package app.async;

public interface Completer {
}
