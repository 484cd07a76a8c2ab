/*
 * Binds a SaveStatusViewModel to a save-status label wrapped in a ShimmerFrameLayout. Slot 0
 * watches savedVisible and drives the shimmer's active state; slot 1 watches savedMessage and
 * drives the label text. Each change marks its own dirty bit, and executeBindings applies only the
 * parts whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.e_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.skylum.garlavia.R;
import app.editor.tools.SaveStatusViewModel;

public final class ShimmerTextBinding extends ViewBindingBase {
    /**
     * Bits: 1 = savedVisible changed, 2 = savedMessage changed, 4 = model replaced, 8 = first
     * pass.
     */
    public long dirtyFlags;
    public final TextView label;
    public final ShimmerFrameLayout shimmer;

    public ShimmerTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ShimmerTextBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 2);
        this.dirtyFlags = -1L;

        ((FrameLayout) views[0]).setTag(null);
        this.shimmer = (ShimmerFrameLayout) views[1];
        this.shimmer.setTag(null);
        this.label = (TextView) views[2];
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first-pass bit 8 is part of both 0xd and 0xe, so the first executeBindings sets
            // both the shimmer state and the text.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SaveStatusViewModel model = (SaveStatusViewModel) this.data;
        String message = null;
        boolean visible = false;
        if ((0xfL & flags) != 0L) {
            boolean modelNotNull = model != null;
            if ((0xdL & flags) != 0L) {
                ObservableField field = modelNotNull ? model.savedVisible : null;
                updateRegistration(0, field);
                Boolean enabled = field != null ? (Boolean) field.get() : null;
                // A null model or null savedVisible unboxes to false, so false is passed to
                // setShimmerActive.
                visible = ViewDataBinding.safeUnbox(enabled);
            }
            if ((0xeL & flags) != 0L) {
                ObservableField field = modelNotNull ? model.savedMessage : null;
                updateRegistration(1, field);
                if (field != null) {
                    // message stays null when the model or field is missing, and
                    // TextViewBindingAdapter.setText then receives null.
                    message = (String) field.get();
                }
            }
        }
        // Example: a new savedMessage sets bit 2 only, so flags is 2; the 0xd test fails and the
        // shimmer is left as it is, while 0xe passes and the label text is replaced.
        if ((0xdL & flags) != 0L) {
            e_2.setShimmerActive(this.shimmer, visible);
        }
        if ((0xeL & flags) != 0L) {
            TextViewBindingAdapter.setText(this.label, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 sets bit 1 and slot 1 sets bit 2; a fieldId other than 0, or any other slot,
        // returns false without marking anything dirty.
        switch (localFieldId) {
            case 0: {
                ObservableField<Boolean> observableField = (ObservableField) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                ObservableField<String> observableField = (ObservableField) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The value is cast to SaveStatusViewModel whatever the id; bit 4 makes the next pass
        // re-read both fields and move both registrations to the new model's fields.
        this.data = (SaveStatusViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
