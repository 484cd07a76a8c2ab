// Stand-in for a GMS Tasks continuation callback (not served here).
package app.async;

import androidx.fragment.app.s_2;

public interface Callback {
    void fail(s_2 failure);
}
