// Stand-in for a Play Core component built from a Context (not served here).
package app.inject;

import android.content.Context;

public final class ContextComponent {
    public ContextComponent(Context context) {
    }
}
