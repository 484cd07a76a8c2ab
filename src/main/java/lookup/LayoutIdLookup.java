/*
 * Builds a fixed table once, at class initialisation, from binding root tags to generated layout
 * resource ids. A caller looks up the tag found on an inflated root and gets back its layout id.
 */
package lookup;

import com.skylum.garlavia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The root tag of each binding layout ("layout/<name>_0") mapped to its layout id, for
 * DataBinderMapperImpl.getLayoutId.
 */
public final class LayoutIdLookup {
    /**
     * Initial capacity 22 equals the entry count. HashMap rounds it up to a 32-slot table with a
     * resize threshold of 24 (0.75 × 32), so filling it never triggers a rehash. The map is public
     * and mutable, and a tag not listed here yields null from get.
     */
    public static final Map<String, Integer> ids = new HashMap<>(22);

    static {
        ids.put("layout/adjust_fragment_0", R.layout.adjust_fragment);
        ids.put("layout/enhance_ai_fragment_0", R.layout.enhance_ai_fragment);
        ids.put("layout/erase_fragment_0", R.layout.erase_fragment);
        ids.put("layout/export_fragment_0", R.layout.export_fragment);
        ids.put("layout/filters_fragment_0", R.layout.filters_fragment);
        ids.put("layout/item_empty_select_sky_0", R.layout.item_empty_select_sky);
        ids.put("layout/item_folder_0", R.layout.item_folder);
        ids.put("layout/item_select_filter_0", R.layout.item_select_filter);
        ids.put("layout/item_select_filter_name_0", R.layout.item_select_filter_name);
        ids.put("layout/item_select_sky_0", R.layout.item_select_sky);
        ids.put("layout/item_select_sky_name_0", R.layout.item_select_sky_name);
        ids.put("layout/item_upload_photo_0", R.layout.item_upload_photo);
        ids.put("layout/main_fragment_0", R.layout.main_fragment);
        ids.put("layout/payment_fragment_0", R.layout.payment_fragment);
        ids.put("layout/payment_loading_fragment_0", R.layout.payment_loading_fragment);
        ids.put("layout/remove_powerlines_fragment_0", R.layout.remove_powerlines_fragment);
        ids.put("layout/select_photo_fragment_0", R.layout.select_photo_fragment);
        ids.put("layout/sky_adjustments_fragment_0", R.layout.sky_adjustments_fragment);
        ids.put("layout/sky_mask_fragment_0", R.layout.sky_mask_fragment);
        ids.put("layout/sky_orientation_fragment_0", R.layout.sky_orientation_fragment);
        ids.put("layout/sky_select_fragment_0", R.layout.sky_select_fragment);
        ids.put("layout/tools_layout_0", R.layout.tools_layout);
    }

    private LayoutIdLookup() {
    }
}
