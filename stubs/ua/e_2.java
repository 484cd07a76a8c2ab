// Stand-in for an Iterable SDK callback interface under its obfuscated name (not served here).
package ua;

public interface e_2 {
    void a();

    void b();
}
