// Stand-in for AppCompat's MenuPresenter.Callback under its obfuscated name and members (m.b0).
package m;

public interface b0 {
    void b(o_2 menu, boolean allMenusAreClosing);

    boolean t(o_2 menu);
}
