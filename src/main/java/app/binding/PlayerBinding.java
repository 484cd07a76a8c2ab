/*
 * An abstract binding base that holds a PlayerView and a PromoViewModel variable, and passes 14 to
 * ViewDataBinding as its count of observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.editor.tools.PromoViewModel;

public abstract class PlayerBinding extends ViewDataBinding {
    public final PlayerView playerView;
    public PromoViewModel viewModel;

    public PlayerBinding(Object bindingComponent, View view, PlayerView playerView) {
        super(bindingComponent, view, 14);
        this.playerView = playerView;
    }
}
