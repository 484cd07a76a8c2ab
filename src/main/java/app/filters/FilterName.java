/*
 * Each filter collection is an enum constant whose constructor builds its FilterItems from the
 * titles it is given.
 */
package app.filters;

import app.model.FilterItem;

import com.skylum.garlavia.R;

import java.util.ArrayList;

/**
 * The filter collections shown in the Filters tool; each holds its LUT filters.
 */
public enum FilterName {
    CREATIVE_PORTRAITS(R.string.creative_portraits, "creative_portraits", 1.0f, "Portrait 1", "Portrait 2", "Portrait 3");

    public final int titleResId;
    public final String key;
    public final float defaultStrength;
    /**
     * Filled once in the constructor; an enum constant is a single instance, so this list is
     * shared app-wide.
     */
    public final ArrayList<FilterItem> filtersList = new ArrayList<>();

    FilterName(int titleResId, String key, float defaultStrength, String... titles) {
        this.titleResId = titleResId;
        this.key = key;
        this.defaultStrength = defaultStrength;
        for (int i = 0; i < titles.length; i++) {
            // Names are the key plus a 1-based index. For example, the second title of
            // creative_portraits gets creative_portraits_2 and luts/creative_portraits_2.cube.
            String name = key + "_" + (i + 1);
            filtersList.add(new FilterItem(name, titles[i], "luts/" + name + ".cube"));
        }
    }
}
