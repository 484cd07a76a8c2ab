// Alias of AppCompat's androidx.appcompat.view.ActionMode under the obfuscated name l.b_2.
package l;

import androidx.appcompat.view.ActionMode;

public abstract class b_2 extends ActionMode {
}
