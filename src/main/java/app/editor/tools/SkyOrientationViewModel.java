/*
 * Drives the sky orientation panel. Tool taps load the current vertical, horizontal or horizon
 * amount from ImageEditor into orientationValue. Between checkPermissions and dispose,
 * flipCallback is registered on flipEnabled, so each change of the flag goes to
 * OrientationFlipCallback. The angle listener is built with this view model and tag 6.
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
 * A viewmodel for the sky orientation adjustment
 */
public final class SkyOrientationViewModel
    extends BaseViewModel
    implements PositionListener {

  @NonNull public Handler handler;

  @NonNull public final FilterAdapter orientationTools;
  @NonNull public ObservableField<Float> orientationValue;
  @NonNull public ObservableField<Integer> orientationIndex;
  @NonNull public ObservableField<Boolean> flipEnabled;
  public OrientationFlipCallback flipCallback;
  @NonNull public ObservableField<AdjustmentListener> angleCallback;

  public SkyOrientationViewModel(@NonNull Application application) {
    super(application);
    // The constructing thread must have a Looper, or requireNonNull throws.
    Looper looper = Looper.myLooper();
    Objects.requireNonNull(looper);
    handler = new Handler(looper);

    orientationTools = new FilterAdapter(application, this, R.array.sky_orientation_tools);

    orientationValue = new ObservableField<>(ImageEditor.skyVertical);
    orientationIndex = new ObservableField<>(0);
    // flipEnabled is set before the callback is registered, so this initial false triggers no
    // callback.
    flipEnabled = new ObservableField<>(false);

    flipCallback = new OrientationFlipCallback(this);

    angleCallback = new ObservableField<>(new AdjustmentListener(this, 6));
  }

  @Override public void onPositionSelected(int position) {
    // A position outside 0 to 2 updates orientationIndex but leaves orientationValue unchanged.
    orientationIndex.set(position);

    switch (position) {
      case 0:
        orientationValue.set(ImageEditor.skyVertical);
        break;
      case 1:
        orientationValue.set(ImageEditor.skyHorizontal);
        break;
      case 2:
        orientationValue.set(ImageEditor.skyHorizon);
        break;
    }
  }

  @Override public void checkPermissions() {
    // Must be paired with dispose, which removes the same callback instance.
    flipEnabled.addOnPropertyChangedCallback(flipCallback);
  }

  @Override public void dispose() {
    flipEnabled.removeOnPropertyChangedCallback(flipCallback);
  }
}
