// Stand-in for an R8-merged helper class under the obfuscated name com.bumptech.glide.c_2 (library unclear, not served here).
package com.bumptech.glide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** list to ArrayList */
    public static ArrayList p0(List list) {
        return null;
    }

    /** stack trace as a string */
    public static String n0(Throwable throwable) {
        return String.valueOf(throwable);
    }

    /** whether the view is sensitive (Facebook suggested events) */
    public static boolean R(View view) {
        return true;
    }
}
