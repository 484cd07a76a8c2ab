// Stand-in for a merged library exception (androidx.fragment.app.s_2) wrapping a task failure.
package androidx.fragment.app;

public class s_2 extends Exception {
    public s_2(Exception cause) {
        super(cause);
    }
}
