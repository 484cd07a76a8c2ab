/*
 * A mutable command record: name is fixed at construction, and every other field is optional, set
 * by the builder before the command is queued.
 */
package effects;

import android.graphics.Bitmap;

import app.effects.EffectOptions;
import com.garlavia.utils.NativeImageData;
import imaging.NativeImageCallback;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * One command for MiplInterface's queue: setup (isSetup, imageData, pixels), configure
 * (isConfigure, name), or parameters followed by process() (parameter, imageParam, params,
 * resource). callback receives the result.
 */
public final class EffectConfig {
    public final String name;
    public boolean isSetup;
    public boolean isConfigure;
    public NativeImageData imageData;
    public Bitmap pixels;
    /**
     * Stays null for setup and configure commands; for any other command, DrawTask fills in the
     * editor's handler while it is still null.
     */
    public NativeImageCallback callback;
    /** A string parameter: (key, value), e.g. ("Type", "Wires"). */
    public Pair<String, String> parameter;
    /** An image parameter: (key, bitmap). */
    public Pair<String, Bitmap> imageParam;
    public ArrayList<EffectParam> params;
    /** The file parameter: (bytes, file name). */
    public Pair<byte[], String> resource;
    public EffectOptions options;

    public EffectConfig(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Shows only the name, so logging a command never prints its bitmaps or byte arrays.
        return "EffectConfig(" + name + ")";
    }
}
