/*
 * One callback shared by a binding's click listeners, which are told apart by sourceId.
 */
package callback;

import android.view.View;

/**
 * Receives the clicks of a binding's ClickListeners: sourceId tells which bound view was clicked.
 */
public interface ClickHandler {
    void onClick(int sourceId, View view);
}
