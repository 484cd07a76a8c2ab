/*
 * Ignores the checked value it is handed; firing onChange makes the binding read the switch's
 * state itself.
 */
package listeners;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Checked-change listener of a two-way bound switch: each change is reported to the binding's
 * inverse listener, which writes the new state back into the view model.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final InverseBindingListener listener;

    public CheckChangeListener(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires for every change, including a setChecked made by code, so a value set by the
        // binding also triggers a write-back.
        listener.onChange();
    }
}
