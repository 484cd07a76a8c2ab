// Stand-in for the Facebook SDK's suggested-events ViewOnClickListener attacher (not served here) under its merged name.
package f5;

import android.view.View;

public class e_2 {
    public static final e_2 x = new e_2();

    public void i(View hostView, View rootView, String activityName) {
    }
}
