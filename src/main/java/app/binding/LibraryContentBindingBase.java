/*
 * Declares the view references and the model slot of the library screen's binding; a subclass
 * fills the model in and does the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.tools.LibraryViewModel;

/**
 * Base of LibraryContentBinding (select_photo_fragment): the library views it binds and the
 * LibraryViewModel. Four observed fields: folders expanded, folder name, busy state, library
 * available.
 */
public abstract class LibraryContentBindingBase extends ViewDataBinding {
    public final TextView emptyLibraryText;
    public final View folderHeader;
    public final ImageView folderIcon;
    public final TextView folderName;
    public final RecyclerView folderList;
    public final Button openSettingsButton;
    public final RecyclerView photoList;
    /**
     * This class never assigns it, so it stays null until the subclass sets a model.
     */
    public LibraryViewModel viewModel;

    public LibraryContentBindingBase(Object bindingComponent, View root, TextView emptyLibraryText, View folderHeader, ImageView folderIcon, TextView folderName, RecyclerView folderList, Button openSettingsButton, RecyclerView photoList) {
        // The 4 is the number of local observable slots, one for each of the four observed fields
        // the subclass registers.
        super(bindingComponent, root, 4);
        this.emptyLibraryText = emptyLibraryText;
        this.folderHeader = folderHeader;
        this.folderIcon = folderIcon;
        this.folderName = folderName;
        this.folderList = folderList;
        this.openSettingsButton = openSettingsButton;
        this.photoList = photoList;
    }
}
