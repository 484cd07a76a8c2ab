/*
 * Keeps the adjust tool's mode and slider value in step with the settings stored in ImageEditor.
 * Choosing a tool position sets mode and loads that setting into currentValue. Slider moves go to
 * an AdjustmentListener of kind 0, which reads mode to pick the setting to write and posts its
 * delayed report on this handler.
 */
package app.editor.tools;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;

import app.editor.ImageEditor;
import app.listeners.PositionListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.adapters.FilterAdapter;
import com.skylum.garlavia.R;

public final class AdjustViewModel extends BaseViewModel implements PositionListener {
    public Handler handler;
    public int mode;
    public final FilterAdapter toolAdapter;
    public ObservableField sliderListener;
    public ObservableField currentValue;

    public AdjustViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Looper.myLooper() is null on a thread without a looper, so the constructor must run on a
        // looper thread such as the main thread, or checkNotNull throws.
        Looper myLooper = Looper.myLooper();
        Intrinsics.checkNotNull(myLooper);
        this.handler = new Handler(myLooper);
        this.toolAdapter = new FilterAdapter(application, this, R.array.adjust_tools);
        // Starts on the scale value to match the default mode 0.
        this.currentValue = new ObservableField(Float.valueOf(ImageEditor.scale));
        this.sliderListener = new ObservableField(new AdjustmentListener(this, 0));
    }

    @Override
    public final void onPositionSelected(int i) {
        // Positions 0 to 4 map to scale, contrast, shadows, highlights and saturation. Any other
        // index still updates mode but leaves currentValue unchanged.
        this.mode = i;
        if (i == 0) {
                this.currentValue.set(Float.valueOf(ImageEditor.scale));
            return;
        }
        if (i == 1) {
                this.currentValue.set(Float.valueOf(ImageEditor.contrast));
            return;
        }
        if (i == 2) {
                this.currentValue.set(Float.valueOf(ImageEditor.shadows));
            return;
        }
        if (i == 3) {
                this.currentValue.set(Float.valueOf(ImageEditor.highlights));
            return;
        }
        if (i != 4) {
            return;
        }
        this.currentValue.set(Float.valueOf(ImageEditor.saturation));
    }
}
