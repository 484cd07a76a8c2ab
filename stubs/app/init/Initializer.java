// Stand-in for the Facebook SDK's lazy initialiser (not served here).
package app.init;

public final class Initializer {
    private Initializer() {
    }

    public static void init() {
    }
}
