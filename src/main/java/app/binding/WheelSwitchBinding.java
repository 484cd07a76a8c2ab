/*
 * Binds a SkyOrientationViewModel to a wheel of orientation tools, a ScrollableSlider and a flip
 * switch. Four observable slots follow flipEnabled, angleCallback, orientationIndex and
 * orientationValue. Each field change, or a model swap, sets a dirty bit, and executeBindings
 * re-reads and applies only the parts those bits cover. orientationIndex chooses whether the
 * slider or the switch is visible. The switch writes its checked state back into flipEnabled
 * through onCheckedChangedListener, which makes that field two-way.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.ui.adapters.FilterAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.e_2;
import androidx.databinding.InverseBindingListener;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garlavia.widgets.ScrollableSlider;
import com.garlavia.widgets.SkyNameLayoutManager;
import com.garlavia.widgets.TextWheelRecyclerView;
import com.skylum.garlavia.R;
import listeners.CheckChangeListener;
import app.editor.tools.SkyOrientationViewModel;
import app.sdk.util.SdkUtils;
import app.listeners.SliderValue;

public final class WheelSwitchBinding extends ViewBindingBase {
    /**
     * Bits: 1 = flipEnabled, 2 = angleCallback, 4 = orientationIndex, 8 = orientationValue, 16 =
     * model replaced, 32 = first pass.
     */
    public long dirtyFlags;
    /**
     * Reads data and switchToggle when the switch changes, not when the listener is created, so it
     * always writes into whichever model is bound at that moment.
     */
    public InverseBindingListener onCheckedChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The inverse of the checked binding: the switch's state goes back into flipEnabled.
            SkyOrientationViewModel model = (SkyOrientationViewModel) data;
            // With no model, or no flipEnabled field, the user's toggle is not stored anywhere.
            if (model != null && model.flipEnabled != null) {
                model.flipEnabled.set(switchToggle.isChecked());
            }
        }
    };
    public final ScrollableSlider slider;
    public final SwitchMaterial switchToggle;
    public final TextWheelRecyclerView wheelList;

    public WheelSwitchBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private WheelSwitchBinding(DataBindingComponent component, View view, Object[] views) {
        // Four observable slots, one for each ObservableField read in executeBindings.
        super(component, view, 4);
        this.dirtyFlags = -1L;

        ((FrameLayout) views[0]).setTag(null);
        this.wheelList = (TextWheelRecyclerView) views[1];
        this.wheelList.setTag(null);
        this.slider = (ScrollableSlider) views[2];
        this.slider.setTag(null);
        this.switchToggle = (SwitchMaterial) views[3];
        this.switchToggle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 32 is in every mask below, so the first pass sets the wheel, slider value and
            // listener, both visibilities and the checked state, and attaches the checked-change
            // listener.
            this.dirtyFlags = 32L;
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
        SkyOrientationViewModel model = (SkyOrientationViewModel) this.data;
        SkyNameLayoutManager layoutManager = null;
        int sliderVisibility = 0;
        SliderValue sliderValue = null;
        int switchVisibility = 0;
        FilterAdapter wheelFilters = null;
        boolean flip = false;
        float value = 0.0F;
        if ((0x3fL & flags) != 0L) {
            boolean modelNotNull = model != null;
            if ((0x31L & flags) != 0L) {
                ObservableField field = modelNotNull ? model.flipEnabled : null;
                updateRegistration(0, field);
                Boolean enabled = field != null ? (Boolean) field.get() : null;
                // A null model or field unboxes to false, so the switch is set unchecked.
                flip = ViewDataBinding.safeUnbox(enabled);
            }
            if ((0x30L & flags) != 0L) {
                if (modelNotNull) {
                    wheelFilters = model.orientationTools;
                    // Built only on a model swap or the first pass (0x30), because the adapter
                    // comes from the model itself.
                    layoutManager = new SkyNameLayoutManager(model.getApplication());
                }
            }
            if ((0x32L & flags) != 0L) {
                ObservableField callback = modelNotNull ? model.angleCallback : null;
                updateRegistration(1, callback);
                if (callback != null) {
                    sliderValue = (SliderValue) callback.get();
                }
            }
            // Example: a new orientationIndex sets bit 4, so flags is 4; only this block runs,
            // re-reading the index and swapping the visibilities.
            if ((0x34L & flags) != 0L) {
                ObservableField index = modelNotNull ? model.orientationIndex : null;
                updateRegistration(2, index);
                Integer sliderIndex = index != null ? (Integer) index.get() : null;
                // A null index unboxes to 0, which shows the slider.
                int idx = ViewDataBinding.safeUnbox(sliderIndex);
                // Index 3 shows the switch in place of the slider
                boolean useFlip = idx == 3;
                boolean useSlider = idx != 3;
                if ((flags & 0x34L) != 0L) {
                    flags |= useFlip ? 512L : 256L;
                }
                if ((flags & 0x34L) != 0L) {
                    flags |= useSlider ? 128L : 64L;
                }
                // Example: index 3 makes the slider GONE (8) and the switch VISIBLE (0); index 0,
                // or any other value, makes the slider VISIBLE and the switch GONE.
                sliderVisibility = useSlider ? 0 : 8;
                switchVisibility = useFlip ? 0 : 8;
            }
            if ((0x38L & flags) != 0L) {
                ObservableField val = modelNotNull ? model.orientationValue : null;
                updateRegistration(3, val);
                Float sliderVal = val != null ? (Float) val.get() : null;
                value = ViewDataBinding.safeUnbox(sliderVal);
            }
        }
        // A change to a single field leaves the wheel alone, so its adapter is never replaced by
        // the null locals above.
        if ((0x30L & flags) != 0L) {
            e_2.setLayoutManagerAndAdapter(this.wheelList, layoutManager, wheelFilters);
        }
        if ((0x38L & flags) != 0L) {
            SdkUtils.postSetProgress(this.slider, value);
        }
        if ((0x32L & flags) != 0L) {
            e_2.setValueChangeListener(this.slider, sliderValue);
        }
        if ((0x34L & flags) != 0L) {
            this.slider.setVisibility(sliderVisibility);
            this.switchToggle.setVisibility(switchVisibility);
        }
        // setChecked runs only when the state differs, so a flipEnabled value that came from the
        // switch itself is not pushed back into it.
        if ((0x31L & flags) != 0L) {
            SwitchMaterial widget = this.switchToggle;
            boolean current = widget.isChecked();
            if (current != flip) {
                widget.setChecked(flip);
            }
        }
        // Attached only on the first pass; because the listener reads data when it fires, later
        // model swaps need no new listener.
        if ((0x20L & flags) != 0L) {
            CompoundButton widget = this.switchToggle;
            InverseBindingListener listener = this.onCheckedChangedListener;
            if (listener == null) {
                widget.setOnCheckedChangeListener(null);
            } else {
                widget.setOnCheckedChangeListener(new CheckChangeListener(listener));
            }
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
                ObservableField<SliderValue> observableField = (ObservableField) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                ObservableField<Integer> observableField = (ObservableField) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                ObservableField<Float> observableField = (ObservableField) observable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id replaces the model through a cast to SkyOrientationViewModel; bit 16
        // makes the next pass re-register all four fields on the new model and rebuild the wheel
        // adapter.
        this.data = (SkyOrientationViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
