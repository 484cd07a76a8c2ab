/*
 * Binds a SettingEntry, held in the inherited data field, to a single title TextView and sends
 * taps on that title to an album selection on a LibraryViewModel. Dirty bit 0x1 marks a new entry
 * from setVariable, and bit 0x2 marks the first bind. executeBindings clears both bits under the
 * lock and refreshes the text when either bit is set. It attaches the click listener only on the
 * first bind. onClick reads the entry again at tap time, so it acts on the last value passed to
 * setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.editor.tools.LibraryViewModel;
import app.editor.tools.SettingEntry;
import app.ui.adapters.FolderSelection;
import callback.ClickHandler;
import com.garlavia.App;
import com.skylum.garlavia.R;

public final class AlbumTitleBinding extends ViewBindingBase implements ClickHandler {

    public final TextView title;

    public final callback.ClickListener clickListener;

    /**
     * The constructor sets this to 0x2, and every read or write of it happens under the instance
     * lock.
     */
    public long mDirtyFlags = -1L;

    public AlbumTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private AlbumTitleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.title = (TextView) views[0];
        title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is handed this binding as its ClickHandler, so taps on the title come back
        // through onClick below.
        this.clickListener = new callback.ClickListener(this, 1, 1);
        synchronized (this) {
            // The first-bind bit alone makes the first executeBindings set both the listener and
            // the text; the entry may still be null then, which leaves the title text null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them under one lock means bits raised during binding are
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String key = null;
        SettingEntry item = (SettingEntry) data;
        // Either bit in 0x3 recomputes the text; for example, key "" shows the all_albums string,
        // key "Trips" shows "Trips", and a null entry leaves key null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // an empty key is shown as "all albums"
            if (item.key.length() == 0) {
                key = App.Companion.getInstance().getString(R.string.all_albums);
            } else {
                //read item.key
                key = item.key;
            }
        }
        // A later setVariable raises only 0x1, so the listener is attached once and not replaced
        // on each new entry.
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, key);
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
        // Any variableId assigns the entry and returns true; a value that is not a SettingEntry
        // throws ClassCastException.
        this.data = (SettingEntry) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        SettingEntry item = (SettingEntry) data;
        // data != null
        boolean dataJavaLangObjectNull = (item) != (null);
        // A null entry or a null setting makes the tap do nothing.
        if (dataJavaLangObjectNull) {
            FolderSelection selection = item.setting;
            if (selection != null) {
                java.lang.String key = item.key;
                // Position 0 always passes an empty string, the value executeBindings shows as the
                // all-albums title; other positions pass item.key, and the cast fails if the
                // adapter's listener is not a LibraryViewModel.
                if (selection.position == 0) {
                    ((LibraryViewModel) selection.adapter.listener).selectAlbum("");
                } else {
                    ((LibraryViewModel) selection.adapter.listener).selectAlbum(key);
                }
            }
        }
    }

}
