/*
 * Holds the erase tool's state: a mode list whose taps arrive through onPositionSelected and set
 * eraseMode, an adjustment listener, and an optional SkyToolViewModel. checkPermissions puts a
 * fresh EraseDrawingListener into that view model's drawingListener field, and dispose clears it,
 * so editor must be assigned before checkPermissions for anything to be installed.
 */
package app.editor.tools;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.listeners.PositionListener;
import app.ui.adapters.FilterAdapter;

import com.skylum.garlavia.R;

/**
 * A viewmodel for the erase tool
 */
public final class EraseViewModel
    extends BaseViewModel
    implements PositionListener {

  @NonNull public final FilterAdapter eraseModes;
  /**
   * Starts at 1, the same value position 0 gives.
   */
  public int eraseMode = 1;
  @NonNull public ObservableField<AdjustmentListener> modeValue;
  public SkyToolViewModel editor;

  public EraseViewModel(@NonNull Application application) {
    super(application);

    eraseModes = new FilterAdapter(application, this, R.array.erase_modes);

    modeValue = new ObservableField<>(new AdjustmentListener(this, 2));
  }

  /**
   * Each call installs a new EraseDrawingListener. Nothing happens while editor or its
   * drawingListener field is null.
   */
  @Override public void checkPermissions() {
    if (editor != null && editor.drawingListener != null) {
      editor.drawingListener.set(new EraseDrawingListener(this));
    }
  }

  /**
   * Only the drawing listener is cleared, and only while the same editor reference and its
   * drawingListener are present.
   */
  @Override public void dispose() {
    if (editor != null && editor.drawingListener != null) {
      editor.drawingListener.set(null);
    }
  }

  /**
   * Every position maps to 1 or 2. For example, 0 gives 1, 1 gives 2, and 5 falls to the default
   * and gives 1.
   */
  @Override public void onPositionSelected(int position) {
    switch (position) {
      case 0:
        eraseMode = 1;
        break;
      case 1:
        eraseMode = 2;
        break;
      default:
        eraseMode = 1;
        break;
    }
  }
}
