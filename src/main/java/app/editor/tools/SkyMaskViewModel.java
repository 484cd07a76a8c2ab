/*
 * Drives the sky mask panel. A tap in maskTools records the index and loads that mask's current
 * stored amount from ImageEditor into maskValue. The adjustment listener is built with this view
 * model and tag 5.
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
 * A viewmodel for the sky mask adjustment view
 */
public final class SkyMaskViewModel
    extends BaseViewModel
    implements PositionListener {

  @NonNull public Handler handler;

  @NonNull public final FilterAdapter maskTools;
  @NonNull public ObservableField<Float> maskValue;
  @NonNull public ObservableField<Integer> selectedMask;
  @NonNull public ObservableField<AdjustmentListener> maskCallback;

  public SkyMaskViewModel(@NonNull Application application) {
    super(application);
    // The constructing thread must have a Looper, or requireNonNull throws.
    Looper looper = Looper.myLooper();
    Objects.requireNonNull(looper);
    handler = new Handler(looper);

    maskTools = new FilterAdapter(application, this, R.array.sky_mask_tools);

    // Value and index both start at position 0, skyGlobal.
    maskValue = new ObservableField<>(ImageEditor.skyGlobal);
    selectedMask = new ObservableField<>(0);

    maskCallback = new ObservableField<>(new AdjustmentListener(this, 5));
  }

  @Override public void onPositionSelected(int position) {
    // The index is set for every position, but maskValue changes only for 0 to 2. Position 3, for
    // example, updates selectedMask and keeps the previous value.
    selectedMask.set(position);

    switch (position) {
      case 0:
        maskValue.set(ImageEditor.skyGlobal);
        break;
      case 1:
        maskValue.set(ImageEditor.skyCloseGaps);
        break;
      case 2:
        maskValue.set(ImageEditor.skyFixDetails);
        break;
    }
  }
}
