// Stand-in for a GMS Tasks completion source (under a name the served library lacks); type only.
package app.async;

public interface Completer {
}
