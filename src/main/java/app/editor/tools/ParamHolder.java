package app.editor.tools;

/**
 * Carries one SkyCollectionViewModel reference, fixed at construction.
 */
public final class ParamHolder {
    public final SkyCollectionViewModel request;

    public ParamHolder(SkyCollectionViewModel skyCollectionViewModel) {
        this.request = skyCollectionViewModel;
    }
}
