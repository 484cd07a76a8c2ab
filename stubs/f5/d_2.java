// Stand-in for the Facebook SDK's suggested-events ViewObserver (not served here) under its merged name.
package f5;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class d_2 {
    public WeakReference<Activity> t = new WeakReference<>(null);
}
