/*
 * One class serves many unrelated interfaces, and classId picks the behaviour where methods
 * differ. It creates and starts media codecs, sends JSON requests stamped with createdAt through
 * RequestTask, writes Glide resources to files, builds a URL model loader, marshals parcelable
 * lists to bytes, and lazily creates a shared device ID and SDK instance. Several interface
 * methods are empty or return constants. The request path is always putCreatedAt first, then a
 * PendingRequest handed to a new RequestTask. The lazy values live in static fields of other
 * classes and are filled by double-checked locking.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.facebook.FacebookSdk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageDispatcher implements RequestSender, MenuPresenter.Callback, androidx.databinding.d_2, q1.k_2, y1.p_2, r4.a_2, GlideExecutor.UncaughtThrowableStrategy, Encoder, ModelLoaderFactory, e4.e0_2, ResourceEncoder, r4.c_2, y6.b_2 {
    // Selects the behaviour of this shared implementation, e.g. in l().
    public int classId;

    /**
     * Holds no state to release, so teardown and flush both return at once.
     */
    @Override
    public final void teardown() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onCloseMenu(MenuBuilder source, boolean flag) {
    }

    /**
     * Returning false reports that the submenu open was not handled here.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder source) {
        return false;
    }

    /**
     * Stores the selector as given; the other constructor clamps it first.
     */
    public MessageDispatcher(int i) {
        this.classId = i;
    }

    /**
     * Creates the codec by name, configures it with flags 0 (so not as an encoder), then starts
     * it, and wraps the started codec in q1.z_2. Each step sits between a dd.x_2.d call and a
     * dd.x_2.J call. Configure must come before start.
     */
    @Override
    public final q1.l_2 a(q1.j_2 configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            dd.x_2.d("configureCodec");
            codec.configure(configuration.b, configuration.d, configuration.e, 0);
            dd.x_2.J();
            dd.x_2.d("startCodec");
            codec.start();
            dd.x_2.J();
            return new q1.z_2(codec);
        } catch (IOException | RuntimeException e) {
            // Release a codec that was created but could not be configured or started.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * configuration.a must be non-null, or a NullPointerException is thrown before any codec
     * exists. MediaCodec.createByCodecName throws IOException when the named codec cannot be
     * created, and a() passes that on.
     */
    public final MediaCodec createCodec(q1.j_2 configuration) throws IOException {
        Objects.requireNonNull(configuration.a);
        String codecName = configuration.a.a;
        dd.x_2.d("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        dd.x_2.J();
        return codec;
    }

    /**
     * Ignores both arguments and returns the selector, so the answer depends only on how this
     * object was built.
     */
    @Override
    public final int h(Context context, String str) {
        return this.classId;
    }

    @Override
    public final Object i() {
        return new x3.e0_2();
    }

    /**
     * Mutates msgObj by adding createdAt before queuing, so the caller's object carries the stamp
     * afterwards. The method and callback travel inside the PendingRequest to a fresh RequestTask,
     * one task per call.
     */
    @Override
    public final void sendWithCallback(String apiKey, String key, JSONObject msgObj, String method, ResultCallback serverMsg) {
        putCreatedAt(msgObj);
        PendingRequest request = new PendingRequest(apiKey, key, msgObj, method, serverMsg);
        new RequestTask().execute(request);
    }

    /**
     * Converts the list with c_2.p0, stores it under key "c" in a Bundle and flattens that through
     * a Parcel. The bytes are taken before recycle, because a recycled Parcel must not be read. To
     * get the list back, a reader unmarshals a Bundle and reads key "c".
     */
    public final byte[] marshallList(List list) {
        ArrayList parcelables = com.bumptech.glide.c_2.p0(list);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", parcelables);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Returns 0 whatever the context, string or flag.
     */
    @Override
    public final int m(Context context, String str, boolean flag) {
        return 0;
    }

    /**
     * SOURCE writes the original data, which matches encode below writing raw buffers.
     */
    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final void handle(Throwable throwable) {
        // Level 6 is Log.ERROR; the throwable is only logged, never rethrown.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    }

    public final void applyRect(Object obj, Rect rect) {
        ((p0.i_2) obj).e(rect);
    }

    @Override
    public final void e(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ByteBuffer, or a ClassCastException is thrown. The buffer is wrapped in
        // e4.d0 to serve as the retriever's data source.
        mediaMetadataRetriever.setDataSource(new e4.d0((ByteBuffer) obj));
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // Stays false unless the file write finishes, so an IOException yields false after
        // logging.
        boolean written = false;
        switch (this.classId) {
            // Selector 13 expects a raw ByteBuffer. Any other selector, including the 6 set by the
            // clamping constructor, expects a Resource holding a GifDrawable and writes its
            // backing buffer.
            case 13:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                try {
                    ByteBufferUtil.toFile(byteBuffer, file);
                    written = true;
                } catch (IOException e) {
                    // 3 is Log.DEBUG and 5 below is Log.WARN; each message appears only if its tag
                    // allows that level.
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                }
                return written;
            default:
                GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
                try {
                    ByteBufferUtil.toFile(drawable.getBuffer(), file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                }
                return written;
        }
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        // Wraps the loader the factory gives for GlideUrl to InputStream, so UrlLoader can serve
        // plain URLs by converting them to GlideUrl.
        return new UrlLoader(factory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public final void postEvent(String apiKey, String key, JSONObject msgObj, String serverMsg) {
        // Same path as sendWithCallback, but the method is fixed to "POST" and the last argument
        // is a string instead of a ResultCallback.
        putCreatedAt(msgObj);
        PendingRequest request = new PendingRequest(apiKey, key, msgObj, "POST", serverMsg);
        new RequestTask().execute(request);
    }

    public final JSONObject putCreatedAt(JSONObject json) {
        try {
            // Seconds since the epoch by integer division, so 5,999 ms gives 5. put overwrites any
            // existing createdAt. On a JSONException the object is returned without the stamp.
            json.put("createdAt", new Date().getTime() / 1000);
        } catch (JSONException unused) {
            com.bumptech.glide.e_2.j("OnlineRequestProcessor", "Could not add createdAt timestamp to json object");
        }
        return json;
    }

    /**
     * Sets the shared t4.m_2.g once per process. A stored value is reused; otherwise a new random
     * UUID with the "XZ" prefix is saved with apply, which writes to disk asynchronously. The
     * second null check inside the lock on t4.m_2.f keeps two threads from each creating an ID.
     */
    public final String getAnonymousDeviceId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (t4.m_2.g == null) {
            Object lock = t4.m_2.f;
            synchronized (lock) {
                if (t4.m_2.g == null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                    String stored = sharedPreferences.getString("anonymousAppDeviceGUID", null);
                    t4.m_2.g = stored;
                    if (stored == null) {
                        UUID uuid = UUID.randomUUID();
                        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
                        t4.m_2.g = Intrinsics.stringPlus("XZ", uuid);
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("anonymousAppDeviceGUID", t4.m_2.g).apply();
                    }
                }
            }
        }
        String str = t4.m_2.g;
        if (str != null) {
            return str;
        }
        // Reached only if the shared field is still null after the block.
        throw new IllegalStateException("Required value was null.".toString());
    }

    /**
     * Double-checked creation of the shared s4.i_2.g from the application-wide
     * LocalBroadcastManager and a new s4.c_2. The recheck inside the lock keeps callers locking on
     * the same dispatcher from building two instances.
     */
    public s4.i_2 getSdkInstance() {
        s4.i_2 instance = s4.i_2.g;
        if (instance == null) {
            synchronized (this) {
                instance = s4.i_2.g;
                if (instance == null) {
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext());
                    Intrinsics.checkNotNullExpressionValue(manager, "getInstance(applicationContext)");
                    s4.c_2 cache = new s4.c_2();
                    instance = new s4.i_2(manager, cache);
                    s4.i_2.g = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Clamps the selector: values 21 to 29 are kept and any other becomes 6, so 13 becomes 6 and
     * 25 stays 25. The marker argument is unused.
     */
    public MessageDispatcher(kotlin.jvm.internal.DefaultConstructorMarker marker, int classId) {
        this((classId < 21 || classId > 29) ? 6 : classId);
    }
}
