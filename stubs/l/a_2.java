// Stand-in for AppCompat's ActionMode.Callback under its obfuscated name and members (l.a_2).
package l;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
    void f(b_2 mode);

    boolean b(b_2 mode, MenuItem item);

    boolean a(b_2 mode, Menu menu);

    boolean e(b_2 mode, Menu menu);
}
