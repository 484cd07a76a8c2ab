// Stand-in for a merged AndroidX Lifecycle/Glide class (x_2) built with a kind; type only.
package androidx.lifecycle;

public class x_2 {
    public final int kind;

    public x_2(int kind) {
        this.kind = kind;
    }
}
