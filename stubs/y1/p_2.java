// Stand-in for a library factory interface under its obfuscated name (library unclear, not served here).
package y1;

public interface p_2 {
    Object i();
}
