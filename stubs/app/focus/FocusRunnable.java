// Stand-in for the Facebook SDK's MetadataViewObserver focus runnable (app.focus.FocusRunnable); not served here.
package app.focus;

import android.view.View;

import app.integration.FocusTracker;

public class FocusRunnable implements Runnable {
    public FocusRunnable(View view, FocusTracker tracker, int kind) {
    }

    @Override
    public void run() {
    }
}
