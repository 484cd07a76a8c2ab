/*
 * Maps an erase mode to a parameter name: only exactly 1 gives the erase name; 0, 2 or -1 all give
 * the restore name.
 */
package text;

/**
 * Names the engine's image parameter that carries an eraser stroke: mode 1 erases under the stroke,
 * any other mode restores the original there.
 */
public final class Strings {
    private Strings() {
    }

    public static String describeMode(int eraseMode) {
        return eraseMode == 1 ? "MIPLEraseMask" : "MIPLRestoreMask";
    }
}
