package app.editor.tools;

import android.graphics.Bitmap;

import app.editor.ImageEditor;
import app.model.FilterItem;
import app.tracking.TrackingTask;

public final class FilterSelectionHandler {
  public final FilterEditorViewModel owner;

  public FilterSelectionHandler(FilterEditorViewModel viewModel) {
    super();
    owner = viewModel;
  }

  /**
   * Handles a newly selected filter. Selecting the none filter applies
   * the display bitmap as the result.
   */
  public final void onFilterSelected(FilterItem filter, int position) {
    // A null filter means no filter, so the display bitmap becomes the result. If there is no
    // display bitmap, the result is left unchanged.
    if (filter == null) {
      Bitmap displayBitmap = ImageEditor.displayBitmap;
      if (displayBitmap != null) {
        ImageEditor.INSTANCE.setResultBitmap(displayBitmap);
      }
    }

    // Strength comes from filterCollection, not from the chosen item. When filterCollection is
    // unset, this is null and applyLut throws for any non-null filter.
    owner.lutStrength.set(owner.filterCollection != null ? Float.valueOf(owner.filterCollection.defaultStrength) : null);
    owner.lutIndex.set(position);
    owner.lutLoaded.set(filter != null);

    // record the selection
    String filterName = owner.collectionKey + '_' + (filter != null ? filter.name : "null");
    new Thread(new TrackingTask("Global", "Filter", "Select Filter", filterName, 3)).start();

    // Must be set before applyLut, which reads it. null makes applyLut do nothing.
    owner.selectedFilter = filter;
    owner.applyLut();
  }
}
