// Stand-in for AndroidX Activity's OnContextAvailableListener under its obfuscated name and member (c.b_2).
package c;

import android.content.Context;

public interface b_2 {
    void a(Context context);
}
