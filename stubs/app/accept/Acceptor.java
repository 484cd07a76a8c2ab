// Stand-in for a merged library predicate interface (library unclear).
package app.accept;

public interface Acceptor {
    boolean accepts(Object call);
}
