// Alias of Material's MaterialShapeDrawable under the obfuscated name f8.g_2.
package f8;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;

public class g_2 extends MaterialShapeDrawable {
    public g_2(k_2 shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    /** initializeElevationOverlay */
    public void k(Context context) {
        initializeElevationOverlay(context);
    }

    /** setStroke(width, colour list) */
    public void p(float strokeWidth, ColorStateList strokeColor) {
        setStroke(strokeWidth, strokeColor);
    }

    /** setStroke(width, colour) */
    public void o(float strokeWidth, int strokeColor) {
        setStroke(strokeWidth, strokeColor);
    }

    /** setCornerSize */
    public void l(float cornerSize) {
        setCornerSize(cornerSize);
    }
}
