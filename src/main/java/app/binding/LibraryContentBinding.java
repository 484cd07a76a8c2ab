/*
 * Binds a LibraryViewModel to a library panel made of a folder header with icon and name, a folder
 * list, a photo list, a progress bar, an empty-state text and a settings button. Four observable
 * fields are registered under local ids 0 to 3, and a change to any of them ORs bit 1, 2, 4 or 8
 * into pendingFlags. setVariable adds 0x10 and the constructor starts with 0x20. executeBindings
 * takes and clears those bits under the lock, then rereads and rewrites only the views whose mask
 * matches. Clicks come back through ClickListener instances into onClick, keyed by a source id.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.FolderAdapter;
import app.ui.adapters.UploadPhotoAdapter;
import callback.ClickHandler;
import com.garlavia.utils.MiplInterface;
import app.editor.EditorNavigator;
import app.editor.tools.LibraryViewModel;
import app.tracking.TrackingTask;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryContentBinding extends LibraryContentBindingBase implements ClickHandler {
    /**
     * Maps the ids of views that carry no binding expression to slots 11 to 14 of the array that
     * mapBindings fills, so the constructor can pick them up by index.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Dirty bits waiting for executeBindings: 1 expanded, 2 selectedAlbum, 4 busyState, 8
     * permissionGranted, 0x10 a new view model, 0x20 the first pass. It is read and written only
     * inside synchronized(this).
     */
    public long pendingFlags = -1L;
    public final ProgressBar progressBar;
    public final ImageView expandIcon;
    public final MotionLayout motionLayout;
    public final callback.ClickListener folderListener;
    public final callback.ClickListener libraryListener;
    public final callback.ClickListener settingsListener;
    public final callback.ClickListener collapseListener;
    public final callback.ClickListener contactListener;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(com.skylum.garlavia.R.id.libraryContent, 11);
        VIEW_INDEXES.put(com.skylum.garlavia.R.id.library, 12);
        VIEW_INDEXES.put(com.skylum.garlavia.R.id.left_padding, 13);
        VIEW_INDEXES.put(com.skylum.garlavia.R.id.right_padding, 14);
    }

    public LibraryContentBinding(DataBindingComponent component, View view) {
        // mapBindings fills 15 slots, and slots 11 to 14 are located through the id table in
        // VIEW_INDEXES.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, VIEW_INDEXES));
    }

    // The views are mapped once and handed to the base constructor.
    private LibraryContentBinding(DataBindingComponent component, View view, Object[] objectArray) {
        super(component, view, (TextView) objectArray[2], (View) objectArray[6], (ImageView) objectArray[8], (TextView) objectArray[7], (RecyclerView) objectArray[9], (Button) objectArray[3], (RecyclerView) objectArray[1]);
        View leftPadding = (View) objectArray[13];
        TextView libraryTitle = (TextView) objectArray[12];
        LinearLayout libraryContent = (LinearLayout) objectArray[11];
        View rightPadding = (View) objectArray[14];
        // Clearing the tags removes the layout's binding markers from views that are now held in
        // fields.
        emptyLibraryText.setTag(null);
        folderHeader.setTag(null);
        folderIcon.setTag(null);
        folderName.setTag(null);
        folderList.setTag(null);
        ((ConstraintLayout) objectArray[0]).setTag(null);
        progressBar = (ProgressBar) objectArray[10];
        progressBar.setTag(null);
        expandIcon = (ImageView) objectArray[4];
        expandIcon.setTag(null);
        motionLayout = (MotionLayout) objectArray[5];
        motionLayout.setTag(null);
        openSettingsButton.setTag(null);
        photoList.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // find this instance from the view later.
        view.setTag(com.skylum.garlavia.R.id.dataBinding, this);
        // The second argument is the source id that reaches onClick. Each listener is attached to
        // exactly one view in the 0x20 block of executeBindings.
        folderListener = new callback.ClickListener(this, 5, 1);
        libraryListener = new callback.ClickListener(this, 3, 1);
        settingsListener = new callback.ClickListener(this, 1, 1);
        collapseListener = new callback.ClickListener(this, 4, 1);
        contactListener = new callback.ClickListener(this, 2, 1);
        synchronized (this) {
            // 0x20 is part of every mask that executeBindings tests, so the first pass reads all
            // fields and sets every view and listener, even while no view model is bound.
            this.pendingFlags = 32L;
        }
        requestRebind();
    }

    /**
     * sourceId comes from the listener wired to each view in executeBindings: 1 openSettingsButton, 2
     * expandIcon, 3 folderHeader, 4 folderName, 5 folderIcon. Every case does nothing while no
     * view model is bound.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        int present = 0;
        LibraryViewModel libraryViewModel = null;
        switch (sourceId) {
            case 1: {
                libraryViewModel = viewModel;
                present = libraryViewModel != null ? 1 : 0;
                if (present == 0) break;
                Objects.requireNonNull(libraryViewModel);
                // The tracking task runs on its own new thread, so onClick returns without waiting
                // for it.
                new Thread(new TrackingTask("Library", "Library", "Open Settings", "Empty Library", 3)).start();
                EditorNavigator navigator = EditorNavigator.INSTANCE;
                // When EditorNavigator.mainActivity is null nothing opens, although the tracking
                // thread has already been started.
                Context context = EditorNavigator.mainActivity;
                if (context != null) {
                    // Opens the system settings page of this app.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the settings screen is
                    // started as a new task.
                    intent.addFlags(268435456);
                    Context packageContext = EditorNavigator.mainActivity;
                    // The data URI has the form package:<name>, which points
                    // APPLICATION_DETAILS_SETTINGS at this app. The package name is read from
                    // mainActivity a second time.
                    intent.setData(Uri.fromParts("package", packageContext != null ? packageContext.getPackageName() : null, null));
                    context.startActivity(intent);
                }
                break;
            }
            case 2:
                libraryViewModel = viewModel;
                present = libraryViewModel != null ? 1 : 0;
                if (present == 0) break;
                LibraryViewModel checkedViewModel = libraryViewModel;
                Objects.requireNonNull(checkedViewModel);
                new Thread(new TrackingTask("Global", "Global", "Contact Support", null, 3)).start();
                EditorNavigator.INSTANCE.sendSupportEmail();
                break;
            case 3:
                libraryViewModel = viewModel;
                present = libraryViewModel != null ? 1 : 0;
                if (present == 0) break;
                // Cases 3, 4 and 5 all call toggleExpanded, so tapping the header, the name or the
                // icon flips the same expanded field. The change then returns through
                // onFieldChange as bit 1.
                libraryViewModel.toggleExpanded();
                break;
            case 4:
                libraryViewModel = viewModel;
                present = libraryViewModel != null ? 1 : 0;
                if (present == 0) break;
                libraryViewModel.toggleExpanded();
                break;
            case 5:
                libraryViewModel = viewModel;
                present = libraryViewModel != null ? 1 : 0;
                if (present == 0) break;
                libraryViewModel.toggleExpanded();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        String folderTitle = null;
        int folderIconRes = 0;
        int progressVisibility = 0;
        boolean expanded = false;
        boolean libraryShown = false;
        boolean emptyShown = false;
        FolderAdapter folderAdapter = null;
        UploadPhotoAdapter uploadPhotoAdapter = null;
        // Example: setVariable alone leaves 0x10, which matches 0x30, 0x31, 0x32, 0x34 and 0x38.
        // Every field is reread, but the 0x20-only listener block is skipped.
        LibraryViewModel libraryViewModel = viewModel;
        // Each dirty-flag bit selects which observed values are re-read.
        if ((dirtyFlags & 0x3FL) != 0L) {
            // Adapters are taken only on a new view model or the first pass. A null view model
            // leaves both null, and that null is then set on both lists below.
            if ((dirtyFlags & 0x30L) != 0L && libraryViewModel != null) {
                folderAdapter = libraryViewModel.albumSpinner;
                uploadPhotoAdapter = libraryViewModel.albumAdapter;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField expandedField = libraryViewModel != null ? libraryViewModel.expanded : null;
                // Local id 0 must match case 0 in onFieldChange, which sets bit 1; ids 1 to 3 map to bits 2, 4
                // and 8 in the same way.
                updateRegistration(0, expandedField);
                // safeUnbox turns a missing field or a null value into false, so expanded defaults
                // to false.
                expanded = ViewDataBinding.safeUnbox(expandedField != null ? (Boolean) expandedField.get() : null);
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= expanded ? 128L : 64L;
                }
                folderIconRes = expanded ? com.skylum.garlavia.R.drawable.ic_folder_collapsed : com.skylum.garlavia.R.drawable.ic_folder_expand;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField nameField = libraryViewModel != null ? libraryViewModel.selectedAlbum : null;
                updateRegistration(1, nameField);
                if (nameField != null) {
                    folderTitle = (String) nameField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField busyField;
                if (libraryViewModel != null) {
                    // busyState is read from the shared MiplInterface.instance rather than from
                    // the view model, yet only while a view model is bound. With none, busy stays
                    // false and the bar is hidden.
                    MiplInterface.Companion companion = MiplInterface.Companion;
                    busyField = MiplInterface.instance.busyState;
                } else {
                    busyField = null;
                }
                updateRegistration(2, busyField);
                boolean busy = ViewDataBinding.safeUnbox(busyField != null ? (Boolean) busyField.get() : null);
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= busy ? 512L : 256L;
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so busy true shows the bar and false
                // hides it while keeping its space.
                progressVisibility = !busy ? 4 : 0;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField availableField = libraryViewModel != null ? libraryViewModel.permissionGranted : null;
                updateRegistration(3, availableField);
                libraryShown = ViewDataBinding.safeUnbox(availableField != null ? (Boolean) availableField.get() : null);
                // The empty-state views always take the opposite of permissionGranted. A null
                // field gives libraryShown false, so the empty text and the settings button are
                // shown and the folder header views are hidden.
                emptyShown = ViewDataBinding.safeUnbox(!libraryShown);
            }
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            com.bumptech.glide.e_2.setVisible(emptyLibraryText, emptyShown);
            com.bumptech.glide.e_2.setVisible(folderHeader, libraryShown);
            com.bumptech.glide.e_2.setVisible(folderIcon, libraryShown);
            com.bumptech.glide.e_2.setVisible(folderName, libraryShown);
            com.bumptech.glide.e_2.setVisible(openSettingsButton, emptyShown);
        }
        // Listeners are attached only on the first pass, because only the constructor sets 0x20. A
        // new view model does not reattach them.
        if ((dirtyFlags & 0x20L) != 0L) {
            folderHeader.setOnClickListener(libraryListener);
            folderIcon.setOnClickListener(folderListener);
            folderName.setOnClickListener(collapseListener);
            expandIcon.setOnClickListener(contactListener);
            openSettingsButton.setOnClickListener(settingsListener);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ImageView imageView = folderIcon;
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            imageView.setImageResource(folderIconRes);
            MotionLayout layout = this.motionLayout;
            Intrinsics.checkNotNullParameter(layout, "view");
            // Expanded runs the MotionLayout transition to its end state and collapsed runs it
            // back to its start. Both are driven by the same bit-1 read as the folder icon.
            if (expanded) {
                layout.transitionToEnd();
            } else {
                layout.transitionToStart();
            }
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(folderName, folderTitle);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            RecyclerView folderRecycler = folderList;
            Intrinsics.checkNotNullParameter(folderRecycler, "view");
            folderRecycler.setAdapter(folderAdapter);
            RecyclerView photoRecycler = photoList;
            Intrinsics.checkNotNullParameter(photoRecycler, "view");
            photoRecycler.setAdapter(uploadPhotoAdapter);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is pending, including right after construction until the
            // first executeBindings runs.
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        ObservableField field;
        // Only fieldId 0, the whole-value change that ObservableField reports from set, marks a
        // field dirty. Any other fieldId or an unknown local id returns false and leaves
        // pendingFlags unchanged.
        switch (localFieldId) {
            case 0: {
                field = (ObservableField) observable;
                if (fieldId != 0) return false;
                synchronized (this) {
                    pendingFlags |= 1L;
                    break;
                }
            }
            case 1: {
                field = (ObservableField) observable;
                if (fieldId != 0) return false;
                synchronized (this) {
                    pendingFlags |= 2L;
                    break;
                }
            }
            case 2: {
                field = (ObservableField) observable;
                if (fieldId != 0) return false;
                synchronized (this) {
                    pendingFlags |= 4L;
                    break;
                }
            }
            case 3: {
                field = (ObservableField) observable;
                if (fieldId != 0) return false;
                synchronized (this) {
                    pendingFlags |= 8L;
                    break;
                }
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // variableId is not checked: any value is stored as the view model. A value of another
        // type throws ClassCastException, and null leaves every field unread on the next pass.
        viewModel = (LibraryViewModel) value;
        synchronized (this) {
            // Bit 0x10 makes the next pass reread every field from the new model and move each
            // registration off the old model's fields.
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
