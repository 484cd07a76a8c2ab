// Stand-in for a merged library helper: k deletes a file tree; r is the deep-link SDK's client set-up (plain).
package com.bumptech.glide;

import android.content.Context;

import java.io.File;

public final class d_2 {
    private d_2() {
    }

    public static boolean k(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                k(child);
            }
        }
        return file.delete();
    }

    public static void r(Object client, Context context) {
    }
}
