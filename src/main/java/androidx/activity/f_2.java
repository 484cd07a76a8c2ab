package androidx.activity;

import androidx.lifecycle.s0_2;

/**
 * Holds two fields that start null; the constructor sets nothing.
 */
public final class f_2 {
    public Object a;
    public s0_2 b;

    public f_2() {
    }
}
