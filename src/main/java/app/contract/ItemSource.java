/*
 * Interface for an object that supplies an ItemList, has a title and can be refreshed.
 */
package app.contract;

import app.items.ItemList;

public interface ItemSource {
    ItemList getSource();

    void refresh();

    String getTitle();
}
