/*
 * Holds one slider value and its adjustment listener, built with tag 1. The value starts from
 * ImageEditor and is refreshed whenever checkPermissions runs.
 */
package app.editor.tools;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.editor.ImageEditor;

import java.util.Objects;

/**
 * A viewmodel for the slider
 */
public final class SliderViewModel extends BaseViewModel {

  @NonNull public Handler handler;

  @NonNull public ObservableField<Float> sliderValue;
  @NonNull public ObservableField<AdjustmentListener> sliderListener;

  public SliderViewModel(@NonNull Application application) {
    super(application);
    Looper looper = Looper.myLooper();
    // The constructing thread must have a Looper, or requireNonNull throws.
    Objects.requireNonNull(looper);
    handler = new Handler(looper);

    // Starts from skyHorizontal, and checkPermissions later overwrites this with accentAmount.
    sliderValue = new ObservableField<>(ImageEditor.skyHorizontal);
    sliderListener = new ObservableField<>(new AdjustmentListener(this, 1));
  }

  @Override public void checkPermissions() {
    // Each call reads accentAmount again, so the slider shows the latest stored amount.
    sliderValue.set(ImageEditor.accentAmount);
  }
}
