/*
 * A DrawingListener that keeps a reference back to the EraseViewModel that created it.
 */
package app.editor.tools;

import app.recycler.DrawingListener;

/**
 * Holds the erase view model and is installed into the sky editor's message field by
 * EraseViewModel.
 */
public final class EraseDrawingListener implements DrawingListener {

  public final EraseViewModel owner;

  public EraseDrawingListener(EraseViewModel viewModel) {
    owner = viewModel;
  }
}
