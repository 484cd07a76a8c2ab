package app.editor.tools;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.editor.ImageEditor;
import app.listeners.PositionListener;
import app.ui.adapters.FilterAdapter;

import com.skylum.garlavia.R;

import java.util.Objects;

/**
 * A viewmodel for the sky adjustment
 */
public final class SkyAdjustmentViewModel
    extends BaseViewModel
    implements PositionListener {

  @NonNull public Handler handler;

  @NonNull public final FilterAdapter adjustmentTools;
  @NonNull public ObservableField<Float> adjustmentValue;
  @NonNull public ObservableField<Integer> selectedTool;
  @NonNull public ObservableField<Boolean> toolEnabled;
  @NonNull public ObservableField<AdjustmentListener> adjustmentCallback;

  public SkyAdjustmentViewModel(@NonNull Application application) {
    super(application);
    // myLooper() is null on a thread without a looper, so construction off a looper thread throws
    // NullPointerException.
    Looper looper = Looper.myLooper();
    Objects.requireNonNull(looper);
    handler = new Handler(looper);

    adjustmentTools = new FilterAdapter(application, this, R.array.sky_adjustment_tools);

    // These start values match position 0 (vignette, tool enabled), the same state
    // onPositionSelected(0) sets.
    adjustmentValue = new ObservableField<>(ImageEditor.vignette);
    selectedTool = new ObservableField<>(0);
    toolEnabled = new ObservableField<>(true);

    adjustmentCallback = new ObservableField<>(new AdjustmentListener(this, 4));
  }

  @Override public void onPositionSelected(int position) {
    selectedTool.set(position);
    // Only positions 1 and 2 (offsetX, offsetY) disable the tool. A position outside 0..6 still
    // updates selectedTool but keeps the previous value and enabled flag.
    switch (position) {
      case 0:
        adjustmentValue.set(ImageEditor.vignette);
        toolEnabled.set(true);
        break;
      case 1:
        adjustmentValue.set(ImageEditor.offsetX);
        toolEnabled.set(false);
        break;
      case 2:
        adjustmentValue.set(ImageEditor.offsetY);
        toolEnabled.set(false);
        break;
      case 3:
        adjustmentValue.set(ImageEditor.whites);
        toolEnabled.set(true);
        break;
      case 4:
        adjustmentValue.set(ImageEditor.blacks);
        toolEnabled.set(true);
        break;
      case 5:
        adjustmentValue.set(ImageEditor.grain);
        toolEnabled.set(true);
        break;
      case 6:
        adjustmentValue.set(ImageEditor.clarity);
        toolEnabled.set(true);
        break;
    }
  }
}
