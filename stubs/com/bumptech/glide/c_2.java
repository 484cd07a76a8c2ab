// Stand-in for an R8-merged helper class under the obfuscated name com.bumptech.glide.c_2 (library unclear, not served here).
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** list to ArrayList */
    public static ArrayList p0(List list) {
        return null;
    }
}
