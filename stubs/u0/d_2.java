// Stand-in for customview's ViewDragHelper under its obfuscated name and members; nothing in the program reaches it.
package u0;

public class d_2 {
    /** continueSettling(true) */
    public boolean h() {
        // Always false, as if settling had finished; continueSettling returns true while a settle
        // is still running.
        return false;
    }

    /** setDragState */
    public void r(int state) {
    }
}
