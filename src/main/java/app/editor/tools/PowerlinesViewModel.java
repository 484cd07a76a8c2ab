/*
 * Holds the current power-line removal stage, plus the message and progress flag a bound view
 * shows for it. updateState is the single path for changing stage: it sets the state, picks the
 * progress flag and string resource for it, then forces a change notification. onStart returns
 * everything to IDLE, and the field defaults already match IDLE before any call. stateListener
 * wraps this view model for recycler callbacks.
 */
package app.editor.tools;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garlavia.App;
import com.skylum.garlavia.R;

public final class PowerlinesViewModel extends BaseViewModel {

    /**
     * Reassigned only through updateState, which keeps state, message and showProgress consistent.
     */
    public ObservableField<PowerlinesState> state = new ObservableField<>(PowerlinesState.IDLE);
    public ObservableField<String> message = new ObservableField<>(getApplication().getString(R.string.remove_powerlines));
    public ObservableField<Boolean> showProgress = new ObservableField<>(true);
    public PowerlinesCallbacks stateListener = new PowerlinesCallbacks(this);

    public PowerlinesViewModel(@NonNull Application application) {
        super(application);
    }

    public void updateState(PowerlinesState nextState) {
        state.set(nextState);

        // Progress shows for IDLE, REMOVING and SLIDE_BACK, and hides for UNKNOWN_ERROR, NOT_FOUND
        // and REMOVED.
        switch (nextState) {
            case IDLE:
                showProgress.set(true);
                message.set(getApplication().getString(R.string.remove_powerlines));
                break;
            case REMOVING:
                showProgress.set(true);
                message.set(getApplication().getString(R.string.powerlines_removing));
                break;
            case UNKNOWN_ERROR:
                showProgress.set(false);
                message.set(getApplication().getString(R.string.powerlines_error));
                break;
            case NOT_FOUND:
                showProgress.set(false);
                message.set(getApplication().getString(R.string.powerlines_not_found));
                break;
            case SLIDE_BACK:
                showProgress.set(true);
                message.set(getApplication().getString(R.string.swipe_back_to_cancel));
                break;
            case REMOVED:
                showProgress.set(false);
                message.set(getApplication().getString(R.string.powerlines_removed));
                break;

        }

        // ObservableField.set does not notify when the same enum value is set again, so this call
        // makes a repeated stage still reach observers.
        state.notifyChange();
    }

    @Override
    public void onStart() {
        updateState(PowerlinesState.IDLE);
    }

}
