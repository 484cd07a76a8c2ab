// Stand-in for a merged library file helper (com.bumptech.glide.d_2.k: delete a file tree).
package com.bumptech.glide;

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
}
