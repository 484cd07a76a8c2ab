/*
 * Binds a SliderViewModel to a ScrollableSlider inside a FrameLayout. Setting the model, or
 * changing either of its two observable fields, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the slider
 * properties whose bits are set. Observable slot 0 follows sliderListener and slot 1 follows
 * sliderValue.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.e_2;
import com.garlavia.widgets.ScrollableSlider;
import com.skylum.garlavia.R;
import app.recycler.SliderResetTask;
import app.editor.tools.SliderViewModel;
import app.sdk.util.SdkUtils;
import app.listeners.SliderValue;

public final class ScrollableSliderBinding extends ViewBindingBase {
    /**
     * Bits: 1 = sliderListener changed, 2 = sliderValue changed, 4 = model replaced, 8 = first
     * pass after construction.
     */
    public long dirtyFlags;
    public final ScrollableSlider slider;

    public ScrollableSliderBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ScrollableSliderBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 2);
        this.dirtyFlags = -1L;

        ((FrameLayout) views[0]).setTag(null);
        this.slider = (ScrollableSlider) views[1];
        this.slider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-pass bit is set, but every mask below (0xf, 0xd, 0xe and 8) includes
            // it, so the first executeBindings reads both fields and sets every slider property.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        SliderValue sliderValue = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SliderViewModel model = (SliderViewModel) this.data;
        float progress = 0.0F;
        boolean modelNotNull;
        if ((0xfL & flags) != 0L) {
            ObservableField listener;
            modelNotNull = model != null;
            if ((flags & 0xdL) != 0L) {
                listener = modelNotNull ? model.sliderListener : null;
                updateRegistration(0, listener);
                if (listener != null) {
                    sliderValue = (SliderValue) listener.get();
                }
            }
            if ((flags & 0xeL) != 0L) {
                listener = modelNotNull ? model.sliderValue : null;
                updateRegistration(1, listener);
                Float sliderProgress = listener != null ? (Float) listener.get() : null;
                // safeUnbox turns a null Float into 0, so a missing model or value posts a
                // progress of 0.
                progress = ViewDataBinding.safeUnbox(sliderProgress);
            }
        }
        // Only set on the first binding pass
        if ((8L & flags) != 0) {
            SdkUtils.postSetSelected(this.slider, false);
            ScrollableSlider view = this.slider;
            view.post(new SliderResetTask(view, 0.0F, 0));
        }
        if ((0xdL & flags) != 0L) {
            e_2.setValueChangeListener(this.slider, sliderValue);
        }
        // Example: if only sliderValue changes, onFieldChange sets bit 2, so flags is 2; the 0xd
        // test fails and the listener is left alone, while 0xe passes and the new progress is
        // posted.
        if ((flags & 0xeL) != 0L) {
            SdkUtils.postSetProgress(this.slider, progress);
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
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }

            ObservableField<Float> observableField = (ObservableField) observable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        ObservableField<SliderValue> observableField = (ObservableField) observable;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        this.data = (SliderViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

}
