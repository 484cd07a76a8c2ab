// Stand-in for a GMS Tasks continuation callback (under a name the served library lacks).
package app.async;

import androidx.fragment.app.s_2;

public interface Callback {
    void fail(s_2 failure);
}
