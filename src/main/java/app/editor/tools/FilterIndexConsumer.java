/*
 * Reacts to a FilterItem emitted by a preview stream. It finds the first equal entry in the
 * owner's filterList and posts a NotifyItemRunnable for that row on the main looper. The index
 * chosen at construction picks the value passed with the row: 1 for index 0 and 0 for any other
 * index. If nothing matches, nothing is posted.
 */
package app.editor.tools;

import android.os.Handler;
import android.os.Looper;

import app.model.FilterItem;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.adapters.FilterAdapter;
import app.ui.adapters.NotifyItemRunnable;

import java.util.Objects;

public final class FilterIndexConsumer
    implements Consumer {
  public final FilterEditorViewModel owner;
  /**
   * 0 selects the first branch, and any other value selects the default branch.
   */
  public final int index;

  public FilterIndexConsumer(FilterEditorViewModel viewModel, int value) {
    super();
    index = value;
    owner = viewModel;
  }

  @Override public void accept(Object value) {
    switch (index) {
      case 0:
      {
        FilterEditorViewModel viewModel = owner;
        // The value must be a FilterItem (or null), or the cast throws ClassCastException.
        FilterItem filter = (FilterItem) value;
        FilterAdapter adapter = viewModel.filterList;
        int count = ((java.util.ArrayList) adapter.items).size();
        for (int i = 0; i < count; i++) {
          // Objects.equals lets a null emission match a null entry. break stops at the first
          // match, so duplicates further down are not refreshed.
          if (Objects.equals(filter, ((java.util.ArrayList) adapter.items).get(i))) {
            // Posting to the main looper means the adapter is notified on the main thread,
            // whatever thread emitted the item.
            new Handler(Looper.getMainLooper()).post(new NotifyItemRunnable(adapter, i, 1));
            break;
          }
        }
        return;
      }
      default:
      {
        FilterEditorViewModel viewModel2 = owner;
        FilterItem filter2 = (FilterItem) value;
        FilterAdapter adapter2 = viewModel2.filterList;
        int count2 = ((java.util.ArrayList) adapter2.items).size();
        for (int i2 = 0; i2 < count2; i2++) {
          if (Objects.equals(filter2, ((java.util.ArrayList) adapter2.items).get(i2))) {
            new Handler(Looper.getMainLooper()).post(new NotifyItemRunnable(adapter2, i2, 0));
            break;
          }
        }
      }
    }
  }
}
