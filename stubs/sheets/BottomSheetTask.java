// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (private in the real library); nothing in the program reaches it.
package sheets;

public class BottomSheetTask {
    public boolean flag;
    /** the behaviour's ViewDragHelper (private in the real BottomSheetBehavior) */
    public u0.d_2 dragHelper;
    public Object behavior;
    public int state;

    public void continueSettling(int state) {
    }
}
