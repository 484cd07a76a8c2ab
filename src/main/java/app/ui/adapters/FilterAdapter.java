/*
 * Drives three kinds of selectable RecyclerView lists; the constructor that runs fixes the kind in
 * mode. Mode 0 lists filter collections, mode 1 lists filters behind a leading unfiltered preview
 * row, and mode 2 lists labels read from a typed-array resource. getItemCount, onBindViewHolder,
 * createViewHolder and onPositionSelected all branch on mode, so listener and items hold different
 * types per mode and are cast where they are used. Taps arrive through the ClickHandler that
 * SelectAdapter puts on every holder and end in onPositionSelected. It records selectedPosition
 * and then notifies the listener or, in mode 0, reloads the filter list held by a
 * FilterEditorViewModel.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.LabelBaseBinding;
import app.binding.TextAndIconBinding;
import app.binding.TextBaseBinding;
import debug.DebugConfig;
import app.editor.PreviewGenerator;
import app.editor.tools.FilterEditorViewModel;
import app.editor.tools.FilterSelectionHandler;
import app.filters.FilterName;
import app.listeners.FilterNameListener;
import app.listeners.PositionListener;
import app.model.FilterItem;
import app.tracking.TrackingTask;

import com.garlavia.App;
import com.skylum.garlavia.R;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends SelectAdapter implements PositionListener {
    /**
     * Set once per constructor: 0 for collection names, 1 for filters with a leading preview row,
     * 2 for resource labels; every switch treats any value other than 0 and 1 like 2.
     */
    public final int mode;
    /**
     * Holds a FilterNameListener, FilterSelectionHandler or PositionListener depending on mode;
     * onPositionSelected in mode 0 casts it to FilterEditorViewModel, so the object passed to that
     * constructor must be one.
     */
    public Object listener;
    /**
     * An ArrayList of FilterName in mode 0 or of FilterItem in mode 1, or a TypedArray in mode 2;
     * a mode-0 adapter refills a mode-1 adapter's list in place.
     */
    public Object items;

    /**
     * Mode 0 starts with an empty list, so no rows show until FilterName entries are added to
     * items and the adapter is notified.
     */
    public FilterAdapter(FilterNameListener filterNameListener) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(filterNameListener, "selectPositionListener");
        this.listener = filterNameListener;
        this.items = new ArrayList();
    }

    /**
     * Mode 1 starts with an empty filter list, yet getItemCount already reports one row, the
     * preview row.
     */
    public FilterAdapter(Context context, FilterSelectionHandler filterSelectionHandler) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = filterSelectionHandler;
        this.items = new ArrayList();
    }

    /**
     * Mode 2 reads its labels from the array resource resIds once, at construction; row count and
     * strings come from that TypedArray afterwards.
     */
    public FilterAdapter(Context context, PositionListener positionListener, int resIds) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(positionListener, "selectPositionListener");
        this.listener = positionListener;
        TypedArray labels = context.getResources().obtainTypedArray(resIds);
        Intrinsics.checkNotNullExpressionValue(labels, "context.resources.obtainTypedArray(resIds)");
        this.items = labels;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // Mode 1 adds one for the preview row at position 0; for example 4 filters give 5 rows,
        // and rows 1 to 4 show filters 0 to 3.
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                return ((ArrayList) this.items).size() + 1;
            }
            return ((TypedArray) this.items).length();
        }
        return ((ArrayList) this.items).size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Each case casts the holder to the type createViewHolder builds for the same mode and
        // skips any view whose binding is null.
        switch (this.mode) {
            case 0:
                FilterNameViewHolder filterNameViewHolder = (FilterNameViewHolder) holder;
                TextBaseBinding textBaseBinding = filterNameViewHolder.binding;
                TextView nameLabel = textBaseBinding != null ? textBaseBinding.label : null;
                if (nameLabel != null) {
                    // The text comes from the FilterName's string resource titleResId, resolved
                    // through the App instance rather than through the row's context.
                    String title = App.Companion.getInstance().getString(((FilterName) ((ArrayList) this.items).get(position)).titleResId);
                    nameLabel.setText(title);
                    break;
                }
                break;
            case 1:
                FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
                TextAndIconBinding textAndIconBinding = filterViewHolder.binding;
                // Nothing is bound when the binding or its icon is missing, which happens when
                // createViewHolder could not cast the inflated binding.
                if (textAndIconBinding != null && textAndIconBinding.icon != null) {
                    TextView label = null;
                    // Row 0 shows the unfiltered preview: label emptied and hidden,
                    // icon set to PreviewGenerator.previewBitmap, binding variable 3 false.
                    if (position == 0) {
                        TextAndIconBinding textAndIconBinding2 = filterViewHolder.binding;
                        TextView labelToClear = textAndIconBinding2 != null ? textAndIconBinding2.label : null;
                        if (labelToClear != null) {
                            labelToClear.setText("");
                        }
                        TextAndIconBinding textAndIconBinding3 = filterViewHolder.binding;
                        if (textAndIconBinding3 != null) {
                            label = textAndIconBinding3.label;
                        }
                        if (label != null) {
                            label.setVisibility(View.GONE);
                        }
                        TextAndIconBinding textAndIconBinding4 = filterViewHolder.binding;
                        AppCompatImageView appCompatImageView = textAndIconBinding4 != null ? textAndIconBinding4.icon : null;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(PreviewGenerator.previewBitmap);
                        }
                        TextAndIconBinding textAndIconBinding5 = filterViewHolder.binding;
                        if (textAndIconBinding5 != null) {
                            textAndIconBinding5.setVariable(3, Boolean.FALSE);
                            break;
                        }
                    } else {
                        // Rows after 0 map to items[position - 1]; row 3 shows the filter at index
                        // 2.
                        Object item = ((ArrayList) this.items).get(position - 1);
                        Intrinsics.checkNotNullExpressionValue(item, "filters[position - 1]");
                        FilterItem filterItem = (FilterItem) item;
                        Bitmap bitmap = filterItem.preview;
                        TextAndIconBinding textAndIconBinding6 = filterViewHolder.binding;
                        AppCompatImageView appCompatImageView2 = textAndIconBinding6 != null ? textAndIconBinding6.icon : null;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageBitmap(bitmap);
                        }
                        TextAndIconBinding textAndIconBinding7 = filterViewHolder.binding;
                        TextView titleLabel = textAndIconBinding7 != null ? textAndIconBinding7.label : null;
                        if (titleLabel != null) {
                            titleLabel.setText(filterItem.title);
                        }
                        TextAndIconBinding textAndIconBinding8 = filterViewHolder.binding;
                        if (textAndIconBinding8 != null) {
                            label = textAndIconBinding8.label;
                        }
                        if (label != null) {
                            // A recycled holder may come from row 0 with its label hidden, so the
                            // label is made visible again.
                            label.setVisibility(View.VISIBLE);
                        }
                        TextAndIconBinding textAndIconBinding9 = filterViewHolder.binding;
                        // Binding variable 3 becomes true only while this filter has no preview
                        // bitmap yet, and false once one is set.
                        boolean previewPending = false;
                        if (textAndIconBinding9 != null) {
                            if (filterItem.preview == null) {
                                previewPending = true;
                            }
                            textAndIconBinding9.setVariable(3, previewPending);
                            break;
                        }
                    }
                }
                break;
            default:
                SkyNameViewHolder skyNameViewHolder = (SkyNameViewHolder) holder;
                LabelBaseBinding labelBaseBinding = skyNameViewHolder.binding;
                TextView skyNameLabel = labelBaseBinding != null ? labelBaseBinding.label : null;
                if (skyNameLabel != null) {
                    // Mode 2 takes the row's string straight from the TypedArray at the same
                    // index.
                    String skyName = ((TypedArray) this.items).getString(position);
                    skyNameLabel.setText(skyName);
                }
                break;
        }
    }

    @Override
    public final ViewHolder createViewHolder(final ViewGroup viewGroup) {
        // Inflates a different layout per mode; the holder type returned must match the cast
        // onBindViewHolder makes for that mode.
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LabelBaseBinding labelBaseBinding = (LabelBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_select_sky_name, viewGroup, false);
                View view = labelBaseBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "dataBinding.root");
                return new SkyNameViewHolder(view, labelBaseBinding);
            }
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_select_filter, viewGroup, false);
            // If the inflated binding is not a TextAndIconBinding, the holder gets a null binding
            // and onBindViewHolder leaves the row unbound.
            TextAndIconBinding textAndIconBinding = dataBinding instanceof TextAndIconBinding ? (TextAndIconBinding) dataBinding : null;
            View view = dataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "dataBinding.root");
            return new FilterViewHolder(view, textAndIconBinding);
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        TextBaseBinding textBaseBinding = (TextBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_select_filter_name, viewGroup, false);
        View root = textBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "dataBinding.root");
        return new FilterNameViewHolder(root, textBaseBinding);
    }

    @Override
    public final void onPositionSelected(int position) {
        // Receives the tapped row index, whose meaning depends on mode.
        String collectionKey;
        switch (this.mode) {
            case 0:
                // Mode 0 records the tap even when the same collection is tapped again, but the
                // reload below runs only for a different collection.
                this.selectedPosition = position;
                Object item = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "filterNames[selectedPosition]");
                FilterName filterName = (FilterName) item;
                FilterEditorViewModel filterEditorViewModel = (FilterEditorViewModel) this.listener;
                Objects.requireNonNull(filterEditorViewModel);
                if (filterEditorViewModel.filterCollection != filterName) {
                    filterEditorViewModel.filterCollection = filterName;
                    String key = filterName.key;
                    // A collection without a key falls back to "unknown " plus filterName.name(),
                    // so collectionKey is never null for the tracking event.
                    if (key == null) {
                        collectionKey = new StringBuilder("unknown ").append(filterName.name()).toString();
                    } else {
                        collectionKey = key;
                    }
                    filterEditorViewModel.collectionKey = collectionKey;
                    // The editor's filter adapter keeps its own list object; its contents are
                    // cleared and refilled from the collection's filtersList, then every row is
                    // rebound.
                    FilterAdapter filterAdapter = filterEditorViewModel.filterList;
                    ArrayList filterItems = filterName.filtersList;
                    Objects.requireNonNull(filterAdapter);
                    Intrinsics.checkNotNullParameter(filterItems, "newFilters");
                    ((ArrayList) filterAdapter.items).clear();
                    ((ArrayList) filterAdapter.items).addAll(filterItems);
                    filterEditorViewModel.filterList.notifyDataSetChanged();
                    // Switching collections resets lutIndex to 0 and marks lutLoaded false before
                    // the tracking event is sent.
                    filterEditorViewModel.lutIndex.set(0);
                    filterEditorViewModel.lutLoaded.set(Boolean.FALSE);
                    // The tracking task runs on a new thread, so onPositionSelected returns
                    // without waiting for it.
                    new Thread(new TrackingTask("Global", "Filter", "Select Filter Collection", filterEditorViewModel.collectionKey, 3)).start();
                    break;
                }
                break;
            case 1:
                // Mode 1 ignores a tap on the row already selected, so onFilterSelected is not
                // called again for the same position.
                if (this.selectedPosition != position) {
                    this.selectedPosition = position;
                    // All rows are rebound once selectedPosition has changed.
                    notifyDataSetChanged();
                    // Row 0, or any non-positive index, reports no filter with index 0; row n
                    // reports items[n - 1] with n itself, so row 2 sends the second filter and 2.
                    if (position <= 0) {
                        DebugConfig.log("onFilterSelected null");
                        ((FilterSelectionHandler) this.listener).onFilterSelected(null, 0);
                        break;
                    } else {
                        StringBuilder message = new StringBuilder("onFilterSelected ");
                        message.append(((ArrayList) this.items).get(position - 1));
                        DebugConfig.log(message.toString());
                        ((FilterSelectionHandler) this.listener).onFilterSelected((FilterItem) ((ArrayList) this.items).get(position - 1), position);
                        break;
                    }
                }
                break;
            default:
                // Mode 2 records the row and forwards the same index unchanged.
                this.selectedPosition = position;
                ((PositionListener) this.listener).onPositionSelected(position);
                break;
        }
    }
}
