/*
 * Binds an AdjustViewModel to a frame holding a text wheel and a slider. The wheel receives a
 * fresh layout manager and the model's toolAdapter, and the slider receives currentValue as its
 * progress and sliderListener as its value listener. sliderListener and currentValue are observed
 * under local ids 0 and 1 and raise bits 1 and 2; setVariable raises 4 and construction starts at
 * 8. executeBindings swaps the bits out under the lock and redoes only the matching updates.
 */
package app.binding;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.FilterAdapter;
import com.garlavia.widgets.ScrollableSlider;
import com.garlavia.widgets.SkyNameLayoutManager;
import com.garlavia.widgets.TextWheelRecyclerView;
import com.skylum.garlavia.R;

import app.listeners.SliderValue;
import app.sdk.util.SdkUtils;
import app.editor.tools.AdjustViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class WheelSliderBinding
        extends ViewBindingBase {
    /**
     * Bits are 1 sliderListener, 2 currentValue, 4 a new view model and 8 the first pass. Bits 4
     * and 8 appear in each mask below.
     */
    public long pendingFlags = -1L;
    public final TextWheelRecyclerView wheelView;
    public final ScrollableSlider slider;

    public WheelSliderBinding(DataBindingComponent component, View view) {
        // Two observable slots, for local ids 0 and 1, while mapBindings maps three views: the
        // frame, the wheel and the slider.
        super(component, view, 2);
        Object[] objectArray = ViewDataBinding.mapBindings(component, view, 3, null, null);
        ((FrameLayout) objectArray[0]).setTag(null);
        wheelView = (TextWheelRecyclerView) objectArray[1];
        wheelView.setTag(null);
        slider = (ScrollableSlider) objectArray[2];
        slider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        ObservableField progressField = null;
        FilterAdapter filterAdapter = null;
        SliderValue sliderValue = null;
        float progress = 0.0f;
        SkyNameLayoutManager skyNameLayoutManager = null;
        // Example: currentValue.set sets bit 2, and 0xE is the only mask it hits, so the pass just
        // posts the new progress to the slider.
        AdjustViewModel adjustViewModel = (AdjustViewModel) data;
        // Each dirty-flag bit selects which observed values are re-read.
        if ((dirtyFlags & 0xFL) != 0L) {
            if ((dirtyFlags & 0xDL) != 0L) {
                ObservableField listenerField = null;
                if (adjustViewModel != null) {
                    listenerField = adjustViewModel.sliderListener;
                }
                // Local id 0 is the listener, which sets bit 1 in onFieldChange; id 1 is the progress, which
                // sets bit 2.
                updateRegistration(0, listenerField);
                if (listenerField != null) {
                    sliderValue = (SliderValue) listenerField.get();
                }
            }
            if ((dirtyFlags & 0xEL) != 0L) {
                if (adjustViewModel != null) {
                    progressField = adjustViewModel.currentValue;
                }
                updateRegistration(1, progressField);
                // A missing field or a null value gives 0.0f.
                progress = ViewDataBinding.safeUnbox(progressField != null ? (Float) progressField.get() : null);
            }
            // Without a model, the adapter and layout manager are null and the wheel receives
            // those nulls.
            if ((dirtyFlags & 0xCL) != 0L) {
                if (adjustViewModel != null) {
                    filterAdapter = adjustViewModel.toolAdapter;
                    Application application = adjustViewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    skyNameLayoutManager = new SkyNameLayoutManager(application);
                }
            }
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            com.bumptech.glide.e_2.setLayoutManagerAndAdapter(wheelView, skyNameLayoutManager, filterAdapter);
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            SdkUtils.postSetProgress(slider, progress);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            com.bumptech.glide.e_2.setValueChangeListener(slider, sliderValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only fieldId 0, which ObservableField sends when set replaces the value, counts as a
        // change. Other ids return false.
        switch (localFieldId) {
            case 0:
                ObservableField field = (ObservableField) observable;
                if (fieldId != 0) return false;
                synchronized (this) {
                    pendingFlags |= 1L;
                    break;
                }
            case 1:
                field = (ObservableField) observable;
                if (fieldId != 0) return false;
                synchronized (this) {
                    pendingFlags |= 2L;
                    break;
                }
            default:
                return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variableId is accepted; a non-AdjustViewModel value fails the cast with
        // ClassCastException.
        data = (AdjustViewModel) value;
        synchronized (this) {
            // Bit 4 matches every mask, so the next pass reregisters both fields and rebuilds the
            // wheel.
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
