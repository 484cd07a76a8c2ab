/*
 * Holds a SkyCollectionViewModel reference, set once at construction.
 */
package app.editor.tools;

public final class ParamHolder {
    public final SkyCollectionViewModel collection;

    public ParamHolder(SkyCollectionViewModel skyCollectionViewModel) {
        this.collection = skyCollectionViewModel;
    }
}
