// Stand-in for a library service context captured by SessionDeps (library unclear, not served here).
package app.service;

public interface ServiceContext {
}
