package app.editor.tools;

import app.recycler.DrawingListener;

/**
 * Holds the erase view model and is installed into the sky editor's message field by
 * EraseViewModel.
 */
public final class ToolModeListener implements DrawingListener {

  public final EraseViewModel owner;

  public ToolModeListener(EraseViewModel viewModel) {
    owner = viewModel;
  }
}
