/*
 * Forwards stream results into a SkyToolViewModel, choosing the handling by kind. Kind 0 takes a
 * Bitmap and puts it into renderedBitmap. Any other kind takes an effect name and, when the name
 * matches, moves skyState to SKY_SELECTED.
 */
package app.editor.tools;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

public final class SkyResultConsumer implements Consumer {

    public final int kind;
    public final SkyToolViewModel owner;

    public SkyResultConsumer(SkyToolViewModel viewModel, int id) {
        super();
        kind = id;
        owner = viewModel;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                SkyToolViewModel skyToolViewModel = owner;
                Bitmap bitmap = (Bitmap) t;
                skyToolViewModel.renderedBitmap.set(bitmap);
                // ObservableField.set notifies only when the value changes, so notifyChange makes
                // observers fire even when the same Bitmap instance comes again.
                skyToolViewModel.renderedBitmap.notifyChange();
                break;
            default:
                SkyToolViewModel skyToolViewModel2 = owner;
                String effectName = (String) t;
                // Only the one matching effect name moves the state. Other names leave skyState as
                // it is.
                if ("MIPLSkyReplacementEffect".equals(effectName) && skyToolViewModel2.skyState.get() != SkyState.SKY_SELECTED) {
                    skyToolViewModel2.skyState.set(SkyState.SKY_SELECTED);
                }
                break;
        }
    }
}
