// Stand-in for the Facebook SDK's AppEventCollection under an obfuscated name (not served here).
package com.bumptech.glide.load.data;

import java.util.HashMap;
import java.util.Set;

public final class i_2 {
    public final HashMap<Object, Object> a = new HashMap<>();

    public i_2(int kind) {
    }

    public Set<Object> c() {
        return a.keySet();
    }
}
