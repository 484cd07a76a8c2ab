// Stand-in for the pinch-zoom image view library (not served here): shows its drawable fitted to the view at zoom 1
// and reports that fit (scale, translation) as the zoom library would; pinch gestures are not handled.
package zoom;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageZoomView extends AppCompatImageView {
    public float currentZoom = 1.0f;
    public ImageView.ScaleType zoomScaleType = ImageView.ScaleType.FIT_CENTER;

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(zoomScaleType);
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setZoom(float scale, float focusX, float focusY, ImageView.ScaleType scaleType) {
        // The focus point is ignored, so the image stays centred at any zoom; the zoom library
        // would centre the zoomed image on focusX and focusY.
        currentZoom = scale;
        zoomScaleType = scaleType;
        setScaleType(scaleType);
    }

    /** Scale of the drawable's pixels to the view's at zoom 1 (fit centre). */
    public float getOriginalScale() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 1.0f;
        }
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
    }

    /** Where the drawable's top-left corner lies in the view. */
    public PointF getCurrentTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new PointF(0f, 0f);
        }
        float scale = getOriginalScale() * currentZoom;
        return new PointF((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
    }
}
