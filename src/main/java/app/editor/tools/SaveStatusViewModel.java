/*
 * Holds the saved-image message and visibility. The message starts empty, and each subscribe call,
 * after the base subscribe, loads the localized export-saved string into it.
 */
package app.editor.tools;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

import com.skylum.garlavia.R;

/**
 * A status for the saved image
 */
public final class SaveStatusViewModel extends BaseViewModel {

  @NonNull public ObservableField<String> savedMessage;
  @NonNull public ObservableField<Boolean> savedVisible;

  public SaveStatusViewModel(@NonNull Application application) {
    super(application);

    savedMessage = new ObservableField<>("");
    // Starts hidden.
    savedVisible = new ObservableField<>(false);
  }

  @Override
  public void subscribe() {
    super.subscribe();

    // The string is resolved through the app reference at subscribe time, not in the constructor.
    @StringRes int result = R.string.export_image_saved;
    String text = app.getString(result);
    savedMessage.set(text);
  }
}
