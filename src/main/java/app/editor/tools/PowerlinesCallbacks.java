package app.editor.tools;

import recycler.SwipeListener;

/**
 * Holds only a reference to its PowerlinesViewModel.
 */
public final class PowerlinesCallbacks implements SwipeListener {

    public final PowerlinesViewModel viewModel;

    public PowerlinesCallbacks(PowerlinesViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
