/*
 * A holder that pairs an object with a ViewModelStore, and both fields start null.
 */
package androidx.activity;

import androidx.lifecycle.ViewModelStore;

public final class f_2 {
    public Object a;
    public ViewModelStore b;

    public f_2() {
    }
}
