/*
 * Maps Android data-binding layout ids to the binding classes that wrap their inflated views.
 * Lookups go through layoutIdMap in two steps. First, a layout id is turned into a local index
 * from 1 to 22. Then getDataBinder switches on that index and builds the binding only when the
 * root view's tag matches the expected "layout/<name>_0" string. getLayoutId goes the other way,
 * from a tag string to an id through LayoutIdLookup.ids. collectDependencies adds the library's
 * base adapter mapper alongside this one.
 */
package com.garlavia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skylum.garlavia.R;

import app.binding.AlbumTitleBinding;
import app.binding.FilterItemBinding;
import app.binding.ImageItemBinding;
import app.binding.ImageSelectBinding;
import app.binding.ItemFrameBinding;
import app.binding.LabelItemBinding;
import app.binding.LibraryContentBinding;
import app.binding.ProductListBinding;
import app.binding.RemovePowerlinesFragmentBinding;
import app.binding.ScrollableSliderBinding;
import app.binding.SelectListBinding;
import app.binding.SelectedIconBinding;
import app.binding.ShimmerTextBinding;
import app.binding.SkyNameSliderBinding;
import app.binding.TextItemBinding;
import app.binding.ToolsLayoutBinding;
import app.binding.WheelProgressBinding;
import app.binding.WheelSliderAltBinding;
import app.binding.WheelSliderBinding;
import app.binding.WheelSwitchBinding;
import app.binding.EditToolsBinding;
import app.binding.PaywallFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key is an R.layout id and value is the local index used by the switch in getDataBinder. The
     * capacity of 22 matches the number of entries added below. SparseIntArray.get returns 0 for a
     * missing key, so 0 must never be used as an index.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(22);

    static {
        layoutIdMap.put(R.layout.adjust_fragment, 1);
        layoutIdMap.put(R.layout.enhance_ai_fragment, 2);
        layoutIdMap.put(R.layout.erase_fragment, 3);
        layoutIdMap.put(R.layout.export_fragment, 4);
        layoutIdMap.put(R.layout.filters_fragment, 5);
        layoutIdMap.put(R.layout.item_empty_select_sky, 6);
        layoutIdMap.put(R.layout.item_folder, 7);
        layoutIdMap.put(R.layout.item_select_filter, 8);
        layoutIdMap.put(R.layout.item_select_filter_name, 9);
        layoutIdMap.put(R.layout.item_select_sky, 10);
        layoutIdMap.put(R.layout.item_select_sky_name, 11);
        layoutIdMap.put(R.layout.item_upload_photo, 12);
        layoutIdMap.put(R.layout.main_fragment, 13);
        layoutIdMap.put(R.layout.payment_fragment, 14);
        layoutIdMap.put(R.layout.payment_loading_fragment, 15);
        layoutIdMap.put(R.layout.remove_powerlines_fragment, 16);
        layoutIdMap.put(R.layout.select_photo_fragment, 17);
        layoutIdMap.put(R.layout.sky_adjustments_fragment, 18);
        layoutIdMap.put(R.layout.sky_mask_fragment, 19);
        layoutIdMap.put(R.layout.sky_orientation_fragment, 20);
        layoutIdMap.put(R.layout.sky_select_fragment, 21);
        layoutIdMap.put(R.layout.tools_layout, 22);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds one dependency mapper, the library's base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unmapped layout id reads as 0. That fails the check below, so the method falls
        // through to return null without touching the view.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is required because it is the only thing that tells which layout variant was
            // inflated. A mapped layout with an untagged root fails with RuntimeException rather
            // than returning null.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index put into layoutIdMap has a case here, and each case either returns a
            // binding or throws. For example, R.layout.erase_fragment maps to 3. A tag of
            // "layout/erase_fragment_0" then yields a WheelProgressBinding, and any other tag
            // throws IllegalArgumentException with the received tag.
            switch(localizedLayoutId) {
                case  1:
                {
                    // Only the "_0" variant tag is accepted for each layout. equals is called on
                    // the literal, so a tag of any non-String type simply fails the match.
                    if("layout/adjust_fragment_0".equals(tag)) {
                        return new WheelSliderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adjust_fragment is invalid. Received: " + tag);
                }
                case  2:
                {
                    if("layout/enhance_ai_fragment_0".equals(tag)) {
                        return new ScrollableSliderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for enhance_ai_fragment is invalid. Received: " + tag);
                }
                case  3:
                {
                    if("layout/erase_fragment_0".equals(tag)) {
                        return new WheelProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for erase_fragment is invalid. Received: " + tag);
                }
                case  4:
                {
                    if("layout/export_fragment_0".equals(tag)) {
                        return new ShimmerTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for export_fragment is invalid. Received: " + tag);
                }
                case  5:
                {
                    if("layout/filters_fragment_0".equals(tag)) {
                        return new ImageSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for filters_fragment is invalid. Received: " + tag);
                }
                case  6:
                {
                    if("layout/item_empty_select_sky_0".equals(tag)) {
                        return new ItemFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_empty_select_sky is invalid. Received: " + tag);
                }
                case  7:
                {
                    if("layout/item_folder_0".equals(tag)) {
                        return new AlbumTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
                }
                case  8:
                {
                    if("layout/item_select_filter_0".equals(tag)) {
                        return new FilterItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_filter is invalid. Received: " + tag);
                }
                case  9:
                {
                    if("layout/item_select_filter_name_0".equals(tag)) {
                        return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_filter_name is invalid. Received: " + tag);
                }
                case  10:
                {
                    if("layout/item_select_sky_0".equals(tag)) {
                        return new SelectedIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_sky is invalid. Received: " + tag);
                }
                case  11:
                {
                    if("layout/item_select_sky_name_0".equals(tag)) {
                        return new LabelItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_sky_name is invalid. Received: " + tag);
                }
                case  12:
                {
                    if("layout/item_upload_photo_0".equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_upload_photo is invalid. Received: " + tag);
                }
                case  13:
                {
                    if("layout/main_fragment_0".equals(tag)) {
                        // main_fragment is bound as ToolsLayoutBinding. The tools_layout case
                        // further down builds EditToolsBinding instead, so the two layouts do not
                        // share a binding class.
                        return new ToolsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
                }
                case  14:
                {
                    if("layout/payment_fragment_0".equals(tag)) {
                        return new PaywallFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payment_fragment is invalid. Received: " + tag);
                }
                case  15:
                {
                    if("layout/payment_loading_fragment_0".equals(tag)) {
                        return new ProductListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payment_loading_fragment is invalid. Received: " + tag);
                }
                case  16:
                {
                    if("layout/remove_powerlines_fragment_0".equals(tag)) {
                        return new RemovePowerlinesFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for remove_powerlines_fragment is invalid. Received: " + tag);
                }
                case  17:
                {
                    if("layout/select_photo_fragment_0".equals(tag)) {
                        return new LibraryContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_photo_fragment is invalid. Received: " + tag);
                }
                case  18:
                {
                    if("layout/sky_adjustments_fragment_0".equals(tag)) {
                        return new SkyNameSliderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sky_adjustments_fragment is invalid. Received: " + tag);
                }
                case  19:
                {
                    if("layout/sky_mask_fragment_0".equals(tag)) {
                        return new WheelSliderAltBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sky_mask_fragment is invalid. Received: " + tag);
                }
                case  20:
                {
                    if("layout/sky_orientation_fragment_0".equals(tag)) {
                        return new WheelSwitchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sky_orientation_fragment is invalid. Received: " + tag);
                }
                case  21:
                {
                    if("layout/sky_select_fragment_0".equals(tag)) {
                        return new SelectListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sky_select_fragment is invalid. Received: " + tag);
                }
                case  22:
                {
                    if("layout/tools_layout_0".equals(tag)) {
                        return new EditToolsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tools_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from layoutIdMap.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup. Otherwise only views[0] is inspected.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a mapped layout the first view must carry a tag or RuntimeException is thrown. On
        // every path that does not throw, this overload returns null.
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from LayoutIdLookup.ids both give 0, which callers see as
        // "no layout".
        if(tag == null) {
            return 0;
        }
        // The stored value is cast to Integer, so a non-Integer entry for the tag would throw
        // ClassCastException here.
        Integer tmpVal = (Integer) LayoutIdLookup.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
