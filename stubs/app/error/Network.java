// Stand-in for a library type captured by SessionDeps (library unclear, not served here).
package app.error;

public interface Network {
}
