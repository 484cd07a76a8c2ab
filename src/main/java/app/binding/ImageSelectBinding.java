/*
 * Binds a FilterEditorViewModel to a filter picker made of two recycler lists, a strength slider,
 * a progress bar and a root layout. Six ObservableFields of the model are registered under local
 * ids 0 to 5, and onFieldChange maps each of them to dirty bits 0x1 to 0x20. setVariable raises
 * 0x40 for a new model, and the constructor raises 0x80 for the first bind. executeBindings takes
 * and clears the bits, then reads and re-registers each field only when its own bit, 0x40 or 0x80
 * is set. It then pushes the values to the views under the same masks, and a null model or null
 * value unboxes to 0, false or 0f.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.editor.tools.FilterEditorViewModel;
import app.ui.adapters.FilterAdapter;
import app.ui.adapters.SelectAdapter;
import app.sdk.util.SdkUtils;
import com.garlavia.widgets.ScrollableSlider;
import com.garlavia.widgets.SkyNameLayoutManager;
import com.garlavia.widgets.SkySelectRecyclerView;
import com.garlavia.widgets.TextWheelRecyclerView;
import com.skylum.garlavia.R;
import scroll.ScrollRunnable;
import app.listeners.SliderValue;
import app.recycler.SliderResetTask;

public final class ImageSelectBinding extends ModelBinding {

    /**
     * Maps R.id.selected_mark to slot 6, which is handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ProgressBar progress;

    public final ScrollableSlider slider;

    public final SkySelectRecyclerView selectList;

    public final LinearLayout rootLayout;

    public final TextWheelRecyclerView wheelList;

    // bits 0x1-0x20: observable fields 0-5 of the model, 0x40: model, 0x80: initial bind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.selected_mark, 6);
    }

    public ImageSelectBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots are mapped: 0 root frame, 1 rootLayout, 2 wheelList, 3 selectList, 4 slider,
        // 5 progress, 6 selected mark.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ImageSelectBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 6, (View) views[6]);
        ((FrameLayout) views[0]).setTag(null);
        this.rootLayout = (LinearLayout) views[1];
        rootLayout.setTag(null);
        this.wheelList = (TextWheelRecyclerView) views[2];
        wheelList.setTag(null);
        this.selectList = (SkySelectRecyclerView) views[3];
        selectList.setTag(null);
        this.slider = (ScrollableSlider) views[4];
        slider.setTag(null);
        this.progress = (ProgressBar) views[5];
        progress.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Every view mask below includes 0x80, so this single bit makes the first pass run
            // every branch, even while the model is still null.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under one lock keeps field changes raised during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterEditorViewModel model = (FilterEditorViewModel) this.model;
        int lutIndexValue;
        boolean lutLoadedValue;
        float lutStrengthValue;
        SliderValue strengthCallbackValue;
        float filterStrengthValue;
        SkyNameLayoutManager selectManager;
        SkyNameLayoutManager wheelManager;
        FilterAdapter selectAdapter;
        FilterAdapter wheelAdapter;
        int progressVisibility;
        int rootLayoutVisibility;
        // 0xff covers all eight input bits; when none is set every local keeps its default and no
        // view branch below runs, because each view mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xC1L) != 0) {
                ObservableField<?> lutIndex = null;
                if (model != null) {
                    //read model.lutIndex
                    lutIndex = model.lutIndex;
                }
                // Registering a null field drops the listener from the previous model's field; a
                // non-null field is observed, so its later set() calls reach onFieldChange under
                // local id 0.
                updateRegistration(0, lutIndex);
                // Example: lutIndex holding 3 yields 3, while a null model, field or value yields
                // 0.
                lutIndexValue = ViewDataBinding.safeUnbox(lutIndex != null ? (java.lang.Integer) lutIndex.get() : null);
            } else {
                lutIndexValue = 0;
            }
            // Each run with the model or first-bind bit builds two fresh layout managers, one per
            // list, from the model's application; with no model, managers and adapters stay null.
            if ((dirtyFlags & 0xC0L) != 0 && model != null) {
                selectManager = new SkyNameLayoutManager(model.getApplication());
                wheelManager = new SkyNameLayoutManager(model.getApplication());
                //read model.filterList
                selectAdapter = model.filterList;
                //read model.collectionList
                wheelAdapter = model.collectionList;
            } else {
                wheelManager = null;
                selectAdapter = null;
                selectManager = null;
                wheelAdapter = null;
            }
            if ((dirtyFlags & 0xC2L) != 0) {
                ObservableField<?> strengthCallback = null;
                if (model != null) {
                    //read model.strengthCallback
                    strengthCallback = model.strengthCallback;
                }
                updateRegistration(1, strengthCallback);
                // The callback is null both when there is no model and when the field holds
                // nothing.
                if (strengthCallback != null) {
                    strengthCallbackValue = (SliderValue) strengthCallback.get();
                } else {
                    strengthCallbackValue = null;
                }
            } else {
                strengthCallbackValue = null;
            }
            if ((dirtyFlags & 0xC4L) != 0) {
                ObservableField<?> filterEnabled = null;
                if (model != null) {
                    //read model.filterEnabled
                    filterEnabled = model.filterEnabled;
                }
                updateRegistration(2, filterEnabled);
                // Example: enabled true makes progress VISIBLE and rootLayout INVISIBLE; false or
                // null does the reverse, so exactly one of the two is visible.
                boolean enabled = ViewDataBinding.safeUnbox(filterEnabled != null ? (java.lang.Boolean) filterEnabled.get() : null);
                if ((dirtyFlags & 0xC4L) != 0) {
                    if (enabled) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read !model.filterEnabled
                boolean disabled = !enabled;
                // read model.filterEnabled ? View.VISIBLE : View.INVISIBLE
                progressVisibility = enabled ? View.VISIBLE : View.INVISIBLE;
                if ((dirtyFlags & 0xC4L) != 0) {
                    if (disabled) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read !model.filterEnabled ? View.VISIBLE : View.INVISIBLE
                rootLayoutVisibility = disabled ? View.VISIBLE : View.INVISIBLE;
            } else {
                progressVisibility = 0;
                rootLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0xC8L) != 0) {
                ObservableField<?> lutLoaded = null;
                if (model != null) {
                    //read model.lutLoaded
                    lutLoaded = model.lutLoaded;
                }
                updateRegistration(3, lutLoaded);
                // A missing model or value unboxes to false, which hides the slider further down.
                lutLoadedValue = ViewDataBinding.safeUnbox(lutLoaded != null ? (java.lang.Boolean) lutLoaded.get() : null);
            } else {
                lutLoadedValue = false;
            }
            if ((dirtyFlags & 0xD0L) != 0) {
                ObservableField<?> lutStrength = null;
                if (model != null) {
                    //read model.lutStrength
                    lutStrength = model.lutStrength;
                }
                updateRegistration(4, lutStrength);
                // lutStrength drives the slider progress below; a null unboxes to 0f.
                lutStrengthValue = ViewDataBinding.safeUnbox(lutStrength != null ? (java.lang.Float) lutStrength.get() : null);
            } else {
                lutStrengthValue = 0f;
            }
            if ((dirtyFlags & 0xE0L) != 0) {
                ObservableField<?> filterStrength = null;
                if (model != null) {
                    //read model.filterStrength
                    filterStrength = model.filterStrength;
                }
                updateRegistration(5, filterStrength);
                // filterStrength feeds the reset task posted below; a null unboxes to 0f.
                filterStrengthValue = ViewDataBinding.safeUnbox(filterStrength != null ? (java.lang.Float) filterStrength.get() : null);
            } else {
                filterStrengthValue = 0f;
            }
        } else {
            selectManager = null;
            wheelManager = null;
            selectAdapter = null;
            strengthCallbackValue = null;
            wheelAdapter = null;
            progressVisibility = 0;
            rootLayoutVisibility = 0;
            lutIndexValue = 0;
            filterStrengthValue = 0f;
            lutLoadedValue = false;
            lutStrengthValue = 0f;
        }
        // Visibilities are computed only under this mask, so the zero defaults, which equal
        // View.VISIBLE, are never applied by mistake.
        if ((dirtyFlags & 0xC4L) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xC0L) != 0) {
            // Both lists get their manager and adapter in the same pass; a null model gives both
            // lists nulls.
            com.bumptech.glide.e_2.setLayoutManagerAndAdapter(this.wheelList, wheelManager, wheelAdapter);
            com.bumptech.glide.e_2.setLayoutManagerAndAdapter(this.selectList, selectManager, selectAdapter);
        }
        // This runs after the adapters are set above, so a newly bound model's adapter is already
        // in place when its type is checked.
        if ((dirtyFlags & 0xC1L) != 0) {
            SkySelectRecyclerView view = this.selectList;
            // the index is only posted once the list has its SelectAdapter
            if (view.getAdapter() instanceof SelectAdapter) {
                // Posting defers the scroll to a later turn of the UI thread's message loop.
                view.post(new ScrollRunnable(lutIndexValue, view));
            }
        }
        // Only the first-bind bit reaches this, so later model or field changes leave the slider's
        // selected state alone.
        if ((dirtyFlags & 0x80L) != 0) {
            SdkUtils.postSetSelected(this.slider, false);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            // The slider's change listener is replaced whenever the callback field or the model
            // changes, and it becomes null when neither supplies one.
            com.bumptech.glide.e_2.setValueChangeListener(this.slider, strengthCallbackValue);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            // Slider visibility follows lutLoaded, so the slider is hidden until the model reports
            // true.
            com.bumptech.glide.e_2.setVisible(this.slider, lutLoadedValue);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            ScrollableSlider slider = this.slider;
            // Because this step comes first, the reset task is queued before the lutStrength
            // progress update below is issued when both bits are set, as on a new model.
            slider.post(new SliderResetTask(slider, filterStrengthValue, 0));
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            SdkUtils.postSetProgress(this.slider, lutStrengthValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId assigns the model and returns true; a value that is not a
        // FilterEditorViewModel throws ClassCastException.
        this.model = (FilterEditorViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots 0 to 5 in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLutIndex((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelStrengthCallback((ObservableField<SliderValue>) object, fieldId);
            case 2 :
                return onChangeModelFilterEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelLutLoaded((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelLutStrength((ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeModelFilterStrength((ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLutIndex(ObservableField<java.lang.Integer> modelLutIndex, int fieldId) {
        // fieldId 0 is the whole-value change sent by ObservableField.set; returning true makes
        // the binding schedule a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStrengthCallback(ObservableField<SliderValue> modelStrengthCallback, int fieldId) {
        // Bit 0x2 recomputes only the strength callback and the slider listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFilterEnabled(ObservableField<java.lang.Boolean> modelFilterEnabled, int fieldId) {
        // Bit 0x4 recomputes only the rootLayout and progress visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLutLoaded(ObservableField<java.lang.Boolean> modelLutLoaded, int fieldId) {
        // Bit 0x8 recomputes only the slider visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLutStrength(ObservableField<java.lang.Float> modelLutStrength, int fieldId) {
        // Bit 0x10 recomputes only the slider progress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFilterStrength(ObservableField<java.lang.Float> modelFilterStrength, int fieldId) {
        // Bit 0x20 recomputes only the posted slider reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
