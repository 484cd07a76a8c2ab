// Stand-in for Blurry's BlurTask.Callback of ImageComposer.into (not served here): puts the blurred drawable on the view.
package hc;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class c_2 {
    public final p1.e0_2 composer;
    public final ImageView view;

    public c_2(p1.e0_2 composer, ImageView view) {
        this.composer = composer;
        this.view = view;
    }

    public void a(BitmapDrawable drawable) {
        view.setImageDrawable(drawable);
    }
}
