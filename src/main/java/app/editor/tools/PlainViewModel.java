/*
 * A BaseViewModel with no fields or behaviour of its own beyond the application constructor.
 */
package app.editor.tools;

import android.app.Application;

import androidx.annotation.NonNull;

public final class PlainViewModel extends BaseViewModel {

    public PlainViewModel(@NonNull Application application) {
        super(application);
    }

}
