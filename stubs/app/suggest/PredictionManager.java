// Stand-in for the Facebook SDK's suggested-events ViewOnClickListener (not served here).
package app.suggest;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class PredictionManager implements View.OnClickListener {
    public static final Set<Integer> viewHashes = new HashSet<>();

    public PredictionManager(View hostView, View rootView, String activityName) {
    }

    /**
     * onClick does nothing here, while the Facebook SDK's suggested-events listener calls the
     * view's own click listener and then predicts and logs a suggested event.
     */
    @Override
    public void onClick(View view) {
    }
}
