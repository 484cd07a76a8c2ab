/*
 * Implements RecyclerCallbacks and keeps the PowerlinesViewModel it was built with in a public
 * final field.
 */
package app.editor.tools;

import app.recycler.RecyclerCallbacks;

public final class PowerlinesCallbacks implements RecyclerCallbacks {

    public final PowerlinesViewModel viewModel;

    public PowerlinesCallbacks(PowerlinesViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
