/*
 * Keeps the power-line removal screen in step with its PowerlinesViewModel through dirty bits.
 * onFieldChange and setVariable only OR bits in under the lock. executeBindings takes the bits,
 * re-registers observers on message and showProgress, and updates only the views whose bits are
 * set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.editor.tools.PowerlinesCallbacks;
import app.editor.tools.PowerlinesViewModel;
import com.garlavia.widgets.SwipeableButton;
import com.skylum.garlavia.R;

/**
 * Binds a PowerlinesViewModel to remove_powerlines_fragment: the swipe button (slot 1) reports
 * swipes to the model's stateListener and can be swiped while showProgress is true; the status
 * label (slot 2) shows the model's message. Dirty bits: 1 message, 2 showProgress, 4 model
 * replaced, 8 first pass.
 */
public final class RemovePowerlinesFragmentBinding extends ViewBindingBase {
    public long dirtyFlags;
    public final SwipeableButton swipeButton;
    public final TextView status;

    public RemovePowerlinesFragmentBinding(DataBindingComponent component, View view) {
        // mapBindings collects three views: the root FrameLayout at index 0, the SwipeableButton
        // at 1 and the status TextView at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private RemovePowerlinesFragmentBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 2);
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        this.swipeButton = (SwipeableButton) views[1];
        this.swipeButton.setTag(null);
        this.status = (TextView) views[2];
        this.status.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 8 is part of every mask executeBindings tests (0xd, 0xe, 0xc), so the first pass
            // binds the text, the enabled state and the listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Bits are read and cleared in one locked step, so a change that arrives mid-bind sets a
        // new bit for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PowerlinesViewModel model = (PowerlinesViewModel) this.data;
        String message = null;
        boolean swipeEnabled = false;
        PowerlinesCallbacks listener = null;
        // 0xd covers bits 1, 4 and 8. For example, flags 4 after a new model re-registers slot 0
        // on that model's field and reads its text.
        if ((flags & 0xdL) != 0L) {
            ObservableField<String> messageField = model != null ? model.message : null;
            updateRegistration(0, messageField);
            message = messageField != null ? messageField.get() : null;
        }
        if ((flags & 0xeL) != 0L) {
            ObservableField<Boolean> progressField = model != null ? model.showProgress : null;
            updateRegistration(1, progressField);
            // safeUnbox turns a null field or a null value into false, so the button stays
            // disabled until a model reports true.
            swipeEnabled = ViewDataBinding.safeUnbox(progressField != null ? progressField.get() : null);
        }
        // The listener is read only on a model change or the first pass; a null listener leaves
        // the button's current listener in place.
        if ((flags & 0xcL) != 0L && model != null) {
            listener = model.stateListener;
        }
        if ((flags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.status, message);
        }
        if ((flags & 0xeL) != 0L) {
            this.swipeButton.setEnabled(swipeEnabled);
        }
        if ((flags & 0xcL) != 0L && listener != null) {
            this.swipeButton.setOnSwipeListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is message and slot 1 is showProgress; only field id 0 (a set) marks them dirty.
        if ((localFieldId != 0 && localFieldId != 1) || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a set on showProgress (slot 1) adds bit 2, which the 0xe branch then
            // picks up.
            this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is taken as the model; a value of another type throws
        // ClassCastException before any bit is set.
        this.data = (PowerlinesViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
