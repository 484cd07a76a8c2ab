/*
 * Runs when flipEnabled changes. It copies the new flag into ImageEditor.skyFlip, requests a
 * preview unless previews are suppressed, and starts a tracking thread on every change.
 */
package app.editor.tools;

import androidx.databinding.Observable;

import app.editor.ImageEditor;
import app.tracking.TrackingTask;

import java.util.Objects;

public final class OrientationFlipCallback
    extends Observable.OnPropertyChangedCallback {

  public final SkyOrientationViewModel orientation;

  public OrientationFlipCallback(SkyOrientationViewModel viewModel) {
    super();
    orientation = viewModel;
  }

  @Override public void onPropertyChanged(Observable sender, int propertyId) {
    // If flipEnabled holds null, requireNonNull throws here.
    ImageEditor.skyFlip = Objects.requireNonNull(orientation.flipEnabled.get());
    // With suppressPreview set, the flag is still stored, but no preview is scheduled.
    if (!ImageEditor.suppressPreview) {
      ImageEditor.INSTANCE.schedulePreview();
    }
    // post a tracking event
    new Thread(new TrackingTask("Global", "Adjustment", "Sky Orientation", "Flip", 3)).start();
  }
}
