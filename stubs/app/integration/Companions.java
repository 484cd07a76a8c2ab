// Stand-in for an R8-merged companion holder of library code (EditorOrigin.factory; nothing reads it).
package app.integration;

public final class Companions {
    public final Object target;
    public final int kind;

    public Companions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
