/*
 * Adapts View.OnClickListener to ClickHandler by tagging each click with a fixed sourceId, so one
 * handler can serve many views.
 */
package callback;

import android.view.View;

/**
 * A binding's click listener (generated-callback style): a click on the view it is set on goes to the
 * handler's onClick with this listener's sourceId. Kind 1 is the only kind the bindings create.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;
    public final int kind;

    public ClickListener(ClickHandler handler, int sourceId, int kind) {
        this.handler = handler;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed along too, so the handler can still look at that exact
        // instance.
        handler.onClick(sourceId, view);
    }
}
