/*
 * Drives the sky adjustment panel. Tapping a tool in adjustmentTools calls onPositionSelected,
 * which records the index, loads that tool's current stored amount from ImageEditor into
 * adjustmentValue, and sets whether the control is enabled. The adjustment listener is built with
 * this view model and tag 4.
 */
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
    // Without a Looper on the constructing thread, requireNonNull throws, so the handler is bound
    // to the thread that builds this view model.
    Looper looper = Looper.myLooper();
    Objects.requireNonNull(looper);
    handler = new Handler(looper);

    // The adapter reports taps back through onPositionSelected.
    adjustmentTools = new FilterAdapter(application, this, R.array.sky_adjustment_tools);

    // These start values match position 0 (skyRelight, tool enabled), the same state
    // onPositionSelected(0) sets.
    adjustmentValue = new ObservableField<>(ImageEditor.skyRelight);
    selectedTool = new ObservableField<>(0);
    toolEnabled = new ObservableField<>(true);

    adjustmentCallback = new ObservableField<>(new AdjustmentListener(this, 4));
  }

  @Override public void onPositionSelected(int position) {
    // selectedTool changes before adjustmentValue, so an observer of selectedTool still sees the
    // previous tool's value at that moment.
    selectedTool.set(position);
    // Only positions 1 and 2 (skyDefocus, skyHaze) disable the tool. A position outside 0..6 still
    // updates selectedTool but keeps the previous value and enabled flag.
    switch (position) {
      case 0:
        // Amounts are read from ImageEditor at selection time, so they show the latest stored
        // value. For example, position 3 loads skyWarmth and enables the tool.
        adjustmentValue.set(ImageEditor.skyRelight);
        toolEnabled.set(true);
        break;
      case 1:
        adjustmentValue.set(ImageEditor.skyDefocus);
        toolEnabled.set(false);
        break;
      case 2:
        adjustmentValue.set(ImageEditor.skyHaze);
        toolEnabled.set(false);
        break;
      case 3:
        adjustmentValue.set(ImageEditor.skyWarmth);
        toolEnabled.set(true);
        break;
      case 4:
        adjustmentValue.set(ImageEditor.skyBrightness);
        toolEnabled.set(true);
        break;
      case 5:
        adjustmentValue.set(ImageEditor.skyReflection);
        toolEnabled.set(true);
        break;
      case 6:
        adjustmentValue.set(ImageEditor.skyWaterBlur);
        toolEnabled.set(true);
        break;
    }
  }
}
