/*
 * Binds the selected flag of a filter list item to the visibility of three views. When selected is
 * true, the indicator and progress bar are shown and the icon is hidden; when it is false or null,
 * the reverse happens. The label and icon come from TextAndIconBinding, taken from mapped slots 4
 * and 3, and slot 4 is found by id through sViewsWithIds. setVariable raises bit 0x1 for a new
 * value and the constructor raises 0x2 for the first bind. executeBindings applies all three
 * visibilities whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skylum.garlavia.R;

public final class FilterItemBinding extends TextAndIconBinding {

    /**
     * Maps the R.id.filter_id view to slot 4 of the array built by mapBindings, which becomes the
     * label.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View indicator;

    public final ProgressBar progress;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.filter_id, 4);
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: 0 root frame, 1 indicator, 2 progress bar, 3 icon, 4 label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The label and icon must be handed to the superclass constructor, which is why they are
        // cast straight out of the mapped array here.
        super(bindingComponent, root, (TextView) views[4], (AppCompatImageView) views[3]);
        ((FrameLayout) views[0]).setTag(null);
        this.indicator = (View) views[1];
        indicator.setTag(null);
        this.progress = (ProgressBar) views[2];
        progress.setTag(null);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first-bind bit makes the first pass set all visibilities even before any
            // selected value is supplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock so a change raised during binding is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        boolean selectedGetUnbox = false;
        int selectedGetUnboxProgressVISIBLEProgressINVISIBLE = 0;
        int selectedGetUnboxIndicatorVISIBLEIndicatorINVISIBLE = 0;
        int selectedGetUnboxIconINVISIBLEIconVISIBLE = 0;
        // Example: selected TRUE gives indicator and progress VISIBLE and icon INVISIBLE; FALSE or
        // null gives the opposite, and INVISIBLE views still keep their layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null selected into false, so a missing value shows the icon.
            selectedGetUnbox = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedGetUnbox) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read selected ? View.VISIBLE : View.INVISIBLE
            selectedGetUnboxProgressVISIBLEProgressINVISIBLE = selectedGetUnbox ? View.VISIBLE : View.INVISIBLE;
            selectedGetUnboxIndicatorVISIBLEIndicatorINVISIBLE = selectedGetUnbox ? View.VISIBLE : View.INVISIBLE;
            // read !selected
            selectedGetUnbox = !selectedGetUnbox;
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedGetUnbox) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read !selected ? View.VISIBLE : View.INVISIBLE
            selectedGetUnboxIconINVISIBLEIconVISIBLE = selectedGetUnbox ? View.VISIBLE : View.INVISIBLE;
        }
        // The three visibilities are only computed under this same mask, so their zero defaults
        // never reach the views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.indicator.setVisibility(selectedGetUnboxIndicatorVISIBLEIndicatorINVISIBLE);
            this.progress.setVisibility(selectedGetUnboxProgressVISIBLEProgressINVISIBLE);
            this.icon.setVisibility(selectedGetUnboxIconINVISIBLEIconVISIBLE);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 stores the flag and schedules a rebind; other ids leave selected unchanged and
        // return false.
        if (3 == variableId) {
            this.selected = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

}
