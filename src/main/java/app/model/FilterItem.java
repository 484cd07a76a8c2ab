/*
 * Describes a filter by three fixed strings plus a preview bitmap, which is the only mutable field
 * and null until set.
 */
package app.model;

import android.graphics.Bitmap;

/**
 * One LUT filter of a collection: name (tracking), title (row label), LUT asset path and its preview thumbnail.
 */
public final class FilterItem {
    public final String name;
    public final String title;
    public final String lutPath;
    public Bitmap preview;

    public FilterItem(String name, String title, String lutPath) {
        this.name = name;
        this.title = title;
        this.lutPath = lutPath;
    }

    /**
     * Returns name, so logging or joining items shows their tracking names.
     */
    @Override
    public String toString() {
        return name;
    }
}
