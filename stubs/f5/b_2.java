// Stand-in for the Facebook SDK's ViewHierarchy helpers (not served here) under its merged name.
package f5;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /** clickable children */
    public static List<View> a(View view) {
        return new ArrayList<>();
    }

    /** text of the view */
    public static String d(View view) {
        return "";
    }
}
