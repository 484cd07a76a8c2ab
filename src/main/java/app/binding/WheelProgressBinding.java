/*
 * Binds an EraseViewModel to a wheel list of erase modes and a ScrollableProgressiveSlider. The
 * only observable slot follows modeValue, whose SliderValue goes to the slider as its value-change
 * listener. The wheel's adapter and layout manager are set only when the model is replaced or on
 * the first pass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.adapters.FilterAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.e_2;
import com.garlavia.widgets.ScrollableProgressiveSlider;
import com.garlavia.widgets.SkyNameLayoutManager;
import com.garlavia.widgets.TextWheelRecyclerView;
import com.skylum.garlavia.R;
import app.editor.tools.EraseViewModel;
import app.listeners.SliderValue;

public final class WheelProgressBinding extends ViewBindingBase {
    /**
     * Bits: 1 = modeValue changed, 2 = model replaced, 4 = first pass.
     */
    public long dirtyFlags;
    public final ScrollableProgressiveSlider progressSlider;
    public final TextWheelRecyclerView wheelList;

    public WheelProgressBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private WheelProgressBinding(DataBindingComponent component, View view, Object[] views) {
        // One observable slot, matching the single updateRegistration(0, ...) call in
        // executeBindings.
        super(component, view, 1);
        this.dirtyFlags = -1L;

        ((FrameLayout) views[0]).setTag(null);
        this.wheelList = (TextWheelRecyclerView) views[1];
        this.wheelList.setTag(null);
        this.progressSlider = (ScrollableProgressiveSlider) views[2];
        this.progressSlider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 falls inside both the 0x7 and 0x6 masks, so the first pass sets both the wheel
            // and the slider listener.
            this.dirtyFlags = 4L;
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
        EraseViewModel model = (EraseViewModel) this.data;
        SkyNameLayoutManager layoutManager = null;
        FilterAdapter filters = null;
        SliderValue modeValue = null;
        if ((0x7L & flags) != 0L) {
            // The registration is refreshed on any dirty bit, so after a model swap slot 0 follows
            // the new model's modeValue; with a null model it gets null and modeValue stays null.
            ObservableField value = model != null ? model.modeValue : null;
            updateRegistration(0, value);
            if (value != null) {
                modeValue = (SliderValue) value.get();
            }
            if ((flags & 0x6L) != 0L) {
                if (model != null) {
                    filters = model.eraseModes;
                    layoutManager = new SkyNameLayoutManager(model.getApplication());
                }
            }
        }
        // When only modeValue changed, flags is 1 and this test fails, so the wheel keeps its
        // adapter instead of receiving the null locals above.
        if ((flags & 0x6L) != 0L) {
            e_2.setLayoutManagerAndAdapter(this.wheelList, layoutManager, filters);
        }
        if ((0x7L & flags) != 0L) {
            e_2.setValueChangeListener(this.progressSlider, modeValue);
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
            return false;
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
        // Any variable id replaces the model; a value that is not an EraseViewModel throws
        // ClassCastException.
        this.data = (EraseViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
