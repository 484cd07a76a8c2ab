/*
 * Binds a SkyAdjustmentViewModel to a frame holding a text wheel and a slider. The wheel gets a
 * new layout manager and the model's adjustmentTools adapter, and the slider gets a selected
 * state, a progress value and a value listener. Three observable fields register under local ids 0
 * to 2 and set bits 1, 2 and 4 when they change; setVariable sets 8 and the constructor starts
 * with 16. executeBindings clears those bits under the lock and reapplies only the parts whose
 * mask matches.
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
import app.editor.tools.SkyAdjustmentViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SkyNameSliderBinding
        extends ViewBindingBase {
    /**
     * Bits are 1 toolEnabled, 2 adjustmentCallback, 4 adjustmentValue, 8 a new view model and 16
     * the first pass. Every mask in executeBindings includes both 8 and 16.
     */
    public long pendingFlags = -1L;
    public final TextWheelRecyclerView wheelView;
    public final ScrollableSlider slider;

    public SkyNameSliderBinding(DataBindingComponent component, View view) {
        // Reserves three observable slots for updateRegistration, matching local ids 0 to 2. The
        // three views mapped below are the root frame, the wheel and the slider.
        super(component, view, 3);
        Object[] objectArray = ViewDataBinding.mapBindings(component, view, 3, null, null);
        ((FrameLayout) objectArray[0]).setTag(null);
        wheelView = (TextWheelRecyclerView) objectArray[1];
        wheelView.setTag(null);
        slider = (ScrollableSlider) objectArray[2];
        slider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 16L;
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
        SliderValue sliderValue = null;
        float progress = 0.0f;
        FilterAdapter filterAdapter = null;
        SkyNameLayoutManager skyNameLayoutManager = null;
        // Example: adjustmentValue.set raises only bit 4, which matches only the 0x1C branches, so
        // only the slider's progress is posted and the wheel and listener are left alone.
        SkyAdjustmentViewModel skyAdjustmentViewModel = (SkyAdjustmentViewModel) data;
        boolean enabled = false;
        // Each dirty-flag bit selects which observed values are re-read.
        if ((dirtyFlags & 0x1FL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField enabledField;
                if (skyAdjustmentViewModel != null) {
                    enabledField = skyAdjustmentViewModel.toolEnabled;
                } else {
                    enabledField = null;
                }
                // Local id 0 maps to bit 1 in onFieldChange, id 1 to bit 2, and id 2 to bit 4.
                updateRegistration(0, enabledField);
                // A null field or value unboxes to false.
                enabled = ViewDataBinding.safeUnbox(enabledField != null ? (Boolean) enabledField.get() : null);
            }
            // A new SkyNameLayoutManager is built from the model's Application on each new view
            // model and on the first pass. With no model, both the manager and the adapter stay
            // null and are still passed to the wheel.
            if ((dirtyFlags & 0x18L) != 0L && skyAdjustmentViewModel != null) {
                Application application = skyAdjustmentViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                skyNameLayoutManager = new SkyNameLayoutManager(application);
                filterAdapter = skyAdjustmentViewModel.adjustmentTools;
            }
            if ((dirtyFlags & 0x1AL) != 0L) {
                ObservableField listenerField;
                if (skyAdjustmentViewModel != null) {
                    listenerField = skyAdjustmentViewModel.adjustmentCallback;
                } else {
                    listenerField = null;
                }
                updateRegistration(1, listenerField);
                if (listenerField != null) {
                    sliderValue = (SliderValue) listenerField.get();
                }
            }
            if ((dirtyFlags & 0x1CL) != 0L) {
                ObservableField progressField;
                if (skyAdjustmentViewModel != null) {
                    progressField = skyAdjustmentViewModel.adjustmentValue;
                } else {
                    progressField = null;
                }
                updateRegistration(2, progressField);
                // A null field or value unboxes to 0.0f.
                progress = ViewDataBinding.safeUnbox(progressField != null ? (Float) progressField.get() : null);
            }
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            com.bumptech.glide.e_2.setLayoutManagerAndAdapter(wheelView, skyNameLayoutManager, filterAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Selection is posted before progress, and the listener is replaced last, in this
            // order within one pass.
            SdkUtils.postSetSelected(slider, enabled);
        }
        if ((dirtyFlags & 0x1CL) != 0L) {
            SdkUtils.postSetProgress(slider, progress);
        }
        if ((dirtyFlags & 0x1AL) != 0L) {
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
        // Only fieldId 0, the whole-value change that ObservableField reports on set, marks a
        // field dirty. Any other fieldId or local id returns false.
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
            case 2:
                field = (ObservableField) observable;
                if (fieldId != 0) return false;
                synchronized (this) {
                    pendingFlags |= 4L;
                    break;
                }
            default:
                return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // variableId is ignored: the value is cast to SkyAdjustmentViewModel, so another type
        // throws ClassCastException, and null clears the model.
        data = (SkyAdjustmentViewModel) value;
        synchronized (this) {
            // Because bit 8 is in every mask, a new model rereads all three fields and rebuilds
            // the wheel's layout manager and adapter.
            pendingFlags |= 8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
