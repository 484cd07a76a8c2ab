/*
 * Gathers unrelated static helpers plus a few instance hooks that subclasses fill in. M applies an
 * animated value to a view through reflection, clamping colors with b. Several setters bind data
 * to views: blur, selection, shimmer, visibility and RecyclerView setup. F parses a binary frame
 * header with the table c, and n writes one F can read back. f, g and h give RecyclerView
 * scrollbar extent, offset and range, and every log helper goes through the level check in q; the
 * rest are small list, map, coroutine-context, MediaFormat, resource and file helpers.
 */
package com.bumptech.glide;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garlavia.widgets.ScrollableSlider;
import com.skylum.garlavia.R;

import d7.ContextResourceCache;

import f1.p0_2;

import app.util.r_2;

import i1.a0_2;
import i1.e0_2;
import i1.s_2;
import i1.v_2;

import id.StateMarker;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;



import c5.PredictionEngine;
import c5.PredictionType;

import app.ui.adapters.SelectAdapter;

import app.listeners.SliderValue;

import app.recycler.SnapRecyclerView;

import app.messaging.Logging;

/**
 * Subclasses must supply the abstract hooks at the end; every member above them is static and is
 * used without an instance.
 */
public abstract class e_2 {
    public static boolean a;
    public static boolean b;
    public static v4.b_2 l;
    // Lookup table indexed by the 4-bit code read in F.
    public static final int[] c = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    public static final StateMarker d = new StateMarker("REMOVED_TASK");
    public static final StateMarker e = new StateMarker("CLOSED_EMPTY");
    public static final int[] f = {R.attr.animationDuration};
    public static final int[] g = {R.attr.bottomLeft, R.attr.bottomRight, R.attr.cornerRadius, R.attr.topLeft,
            R.attr.topRight};
    public static final int[] h_2 = {R.attr.zoom_enabled};
    public static final u4.c_2 i = new u4.c_2(19);
    public static final n.a_2 j = new n.a_2(2);
    public static final n.a_2 k = new n.a_2(3);

    // Applies an interpolated value to the view through its "set<Name>" method.
    public static void M(a0.a_2 property, View v, float[] value) {
        Class klass = v.getClass();

        // The setter name is set plus property.b, so a name of Alpha looks up setAlpha; the case
        // chosen below decides its parameter type.
        String methodName = "set" + property.b;

        try {
            // u.h.b turns the property's type field into the case index; getMethod needs the exact
            // parameter type, so a view whose setter takes another type lands in the
            // NoSuchMethodException branch and nothing is applied.
            switch (u.h.b(property.c)) {
                case 0:
                    klass.getMethod(methodName, int.class).invoke(v, (int) value[0]);
                    break;
                case 1:
                    klass.getMethod(methodName, float.class).invoke(v, value[0]);
                    break;
                case 2: {
                    Method method = klass.getMethod(methodName, int.class);
                    // Color channels are raised to 1/2.2 before scaling and clamping by b, so 0.5
                    // becomes about 0.73, giving 186; alpha in value[3] is scaled without this
                    // curve.
                    int red = b((int) ((float) Math.pow(value[0], 0.45454545454545453) * 255.0f));
                    int green = b((int) ((float) Math.pow(value[1], 0.45454545454545453) * 255.0f));
                    int blue = b((int) ((float) Math.pow(value[2], 0.45454545454545453) * 255.0f));
                    // Packs the clamped channels into one int with alpha in the top byte, then
                    // red, green and blue.
                    method.invoke(v, red << 16 | b((int) (value[3] * 255.0f)) << 24 | green << 8 | blue);
                    break;
                }
                case 3: {
                    // Same packing as the previous case, but the color is wrapped in a new
                    // ColorDrawable for setters that take a Drawable.
                    Method method = klass.getMethod(methodName, Drawable.class);
                    int red = b((int) ((float) Math.pow(value[0], 0.45454545454545453) * 255.0f));
                    int green = b((int) ((float) Math.pow(value[1], 0.45454545454545453) * 255.0f));
                    int blue = b((int) ((float) Math.pow(value[2], 0.45454545454545453) * 255.0f));
                    int color = red << 16 | b((int) (value[3] * 255.0f)) << 24 | green << 8 | blue;
                    ColorDrawable drawable = new ColorDrawable();
                    drawable.setColor(color);
                    method.invoke(v, drawable);
                    break;
                }
                case 4:
                    // Text values cannot be blended, so this case fails at once; RuntimeException
                    // is not among the caught types and reaches the caller.
                    throw new RuntimeException("unable to interpolate strings " + property.b);
                case 5:
                    // Booleans switch at the midpoint: above 0.5 passes true, while 0.5 itself
                    // passes false.
                    klass.getMethod(methodName, boolean.class).invoke(v, value[0] > 0.5f);
                    break;
                case 6:
                    klass.getMethod(methodName, float.class).invoke(v, value[0]);
                    break;
                default:
                    break;
            }
        } catch (NoSuchMethodException e1) {
            Log.e("CustomSupport",
                    "no method " + methodName + " on View \"" + androidx.constraintlayout.motion.widget.Debug.getName(v) + "\"");
            e1.printStackTrace();
        } catch (IllegalAccessException e2) {
            Log.e("CustomSupport",
                    "cannot access method " + methodName + " on View \"" + androidx.constraintlayout.motion.widget.Debug.getName(v) + "\"");
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
        }
    }

    public static final void setBlurredBitmap(AppCompatImageView view, Bitmap bitmap) {
        // A null or recycled bitmap leaves the view as it is.
        if (bitmap != null && !bitmap.isRecycled()) {

            Context context = view.getContext();

            y1.f_2 composer = new y1.f_2(context, 1);
            f1.f_2 config = (f1.f_2) composer.e;
            // config is the object held by composer.e, so these writes and the size set just after
            // the blur object is built all reach the same config that both paths below receive.
            config.c = 10;
            config.d = 8;

            p1.e0_2 blur = new p1.e0_2(composer.a, bitmap, config, composer.b);
            config.a = bitmap.getWidth();
            config.b = bitmap.getHeight();

            // When blur.a is set, the work goes to the executor in ContextHolder.e with a callback
            // built from blur and view; otherwise t4.j_2.U runs on the calling thread and its
            // result is set at once.
            if (blur.a) {
                callbacks.ContextHolder task = new callbacks.ContextHolder(view.getContext(), bitmap, config, new hc.c_2(blur, view));
                callbacks.ContextHolder.e.execute(new androidx.activity.d_2(task, 24));
            } else {
                view.setImageDrawable(new BitmapDrawable(((Context) blur.b).getResources(),
                        t4.j_2.U(view.getContext(), bitmap, config)));
            }
        }
    }

    public static ContextResourceCache J(h1.s_2 sectionInfo) {
        // E(1) skips ahead by 1 before v reads the section length; adding that length to the
        // position b reached after the read gives sectionEnd.
        sectionInfo.E(1);
        int entryCount = sectionInfo.v();
        long sectionEnd = sectionInfo.b + (long) entryCount;
        // The length is split into 18-unit entries, each read as two m values and a skip of 2; a
        // length of 40 gives 2 entries with 4 units left over.
        int frameSizeBytes = entryCount / 18;
        long[] sampleTimesUs = new long[frameSizeBytes];
        long[] sampleOffsets = new long[frameSizeBytes];
        for (int i = 0; i < frameSizeBytes; i++) {
            long time = sectionInfo.m();
            // A time of -1 ends the table early; both arrays are cut to the i entries already
            // filled, so their lengths always match.
            if (time == -1L) {
                sampleTimesUs = Arrays.copyOf(sampleTimesUs, i);
                sampleOffsets = Arrays.copyOf(sampleOffsets, i);
                break;
            }

            sampleTimesUs[i] = time;
            sampleOffsets[i] = sectionInfo.m();
            sectionInfo.E(2);
        }

        // Moves to sectionEnd whatever the loop consumed, so the reader ends at the same place
        // whether the loop stopped early or left units over.
        sectionInfo.E((int) (sectionEnd - sectionInfo.b));
        return new ContextResourceCache(sampleTimesUs, sampleOffsets, 13);
    }

    public static final void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static final void setValueChangeListener(ScrollableSlider view, SliderValue listener) {
        view.setValueChangeListener(listener);
    }

    public static final void setShimmerActive(ShimmerFrameLayout view, boolean active) {
        if (active) {
            // Starts only an existing, not yet running animator whose drawable has a callback;
            // otherwise the call does nothing (ShimmerFrameLayout.startShimmer checks the same).
            if (view.isShimmerStarted()) {
                return;
            }

            view.startShimmer();
        } else {
            view.stopShimmer();
        }
    }

    public static final void setVisible(View view, boolean visible) {
        // Hidden views use GONE, so they give up their layout space rather than leaving a gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void setLayoutManagerAndAdapter(SnapRecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        // An existing layout manager is kept, so a later call with a new one leaves the first in
        // place; the adapter, by contrast, is replaced on every call.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setAdapter(adapter);

        // SelectAdapter gets a back reference to the list it is attached to; other adapters are
        // set without one.
        if (adapter instanceof SelectAdapter) {
            ((SelectAdapter) adapter).recyclerView = recyclerView;
        }

    }

    public static final boolean r() {
        // Always false, since null never equals Boolean.TRUE.
        return Objects.equals(null, Boolean.TRUE);
    }

    public static final void R() {
        // Never returns normally; every call throws.
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final ArrayList a(Object... elements) {
        // Returns a new mutable list; non-empty arguments are copied out of the array, so later
        // changes to the list do not touch the varargs array.
        return elements.length == 0 ? new ArrayList() : new ArrayList(java.util.Arrays.asList(elements));
    }

    // Clamps the value to the range 0..255 without branching.
    public static int b(int value) {
        // value >> 31 is all ones for negatives, so the first mask turns them into 0; the second
        // mask keeps the difference only while it is below 0. Traces: -5 gives 0, 100 gives 100,
        // 300 gives 45 and then 255.
        int shifted = (value & ~(value >> 31)) - 255;
        return (shifted & shifted >> 31) + 255;
    }

    // Closes the resource, ignoring any IOException.
    public static void e(Closeable closeable) {
        // Null is ignored and only IOException is swallowed; a RuntimeException from close still
        // propagates.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static kotlin.coroutines.CoroutineContext.Element m(kotlin.coroutines.CoroutineContext.Element $this$get, kotlin.coroutines.CoroutineContext.Key key) {
        // Treats a single element as a one-entry context: the lookup hits only when the element's
        // own key matches.
        return Objects.equals($this$get.getKey(), key) ? $this$get : null;
    }

    public static kotlin.coroutines.CoroutineContext x(kotlin.coroutines.CoroutineContext.Element $this$minusKey, kotlin.coroutines.CoroutineContext.Key key) {
        // Removing the element's own key leaves the empty context; any other key leaves the
        // element unchanged.
        return Objects.equals($this$minusKey.getKey(), key) ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : $this$minusKey;
    }

    public static final List E(List list) {
        List result;
        // Sizes 0 and 1 become the shared empty list and a singleton; longer lists come back as
        // the same instance, not a copy, so later changes by the caller stay visible.
        switch (list.size()) {
            case 0:
                result = kotlin.collections.CollectionsKt.emptyList();
                break;
            case 1:
                result = t(list.get(0));
                break;
            default:
                result = list;
                break;
        }

        return result;
    }

    public static f1.f_2 F(r_2 reader) {
        // The 16-bit sync value is kept only to compare with 44097 below.
        int syncWord = reader.i(16);
        int frameSize = reader.i(16);

        int headerSize;
        int fullFrameSize;
        int bitstreamVersion;
        int option1;

        int sampleCount;
        // 65535 in the 16-bit size field means the real size follows in 24 bits, which also makes
        // the header 3 bytes longer.
        if (frameSize == 65535) {
            frameSize = reader.i(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }

        if (syncWord == 44097) {
            // The 44097 sync value adds 2 more bytes to the frame size beyond the header.
            headerSize += 2;
        }

        // For example a 16-bit size of 100 without the 44097 sync word gives 104.
        fullFrameSize = frameSize + headerSize;
        bitstreamVersion = reader.i(2);

        if (bitstreamVersion == 3) {
            option1 = 0;
            // Variable-length value: each continuation bit extends the accumulated value.
            while (true) {
                int extended = reader.i(2) + option1;
                if (!reader.h()) {
                    bitstreamVersion += extended;
                    break;
                }
                // Example: a first 2-bit read of 0 with the flag set leaves option1 at 4, and a
                // next read of 2 with the flag clear adds 6, so the version is 3 + 6 = 9; a first
                // read of 1 with the flag clear gives 4.
                option1 = (extended + 1) << 2;
            }
        }

        // option1 is reused for a 10-bit field; its remainder by 5 decides below whether
        // sampleCount is raised by one for some indices.
        option1 = reader.i(10);

        sampleCount = 0;
        // The 3-bit field is read only when the flag bit is set, and r(2) runs only when that
        // field is nonzero.
        if (reader.h() && reader.i(3) > 0) {
            reader.r(2);
        }

        // One bit picks the rate: set gives 48000, clear gives 44100.
        int sampleRate = reader.h() ? 48000 : 44100;
        int frameRateIndex = reader.i(4);

        // At 44100 only option 13 takes a table value; any other option leaves sampleCount 0.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = c[frameRateIndex];
        } else {
            // Options of 14 or more return with sampleCount 0, which also keeps the lookup inside
            // the 14-entry table.
            if (sampleRate != 48000 || frameRateIndex >= 14) {
                return new f1.f_2(bitstreamVersion, sampleRate, fullFrameSize, sampleCount);
            } else {
                sampleCount = c[frameRateIndex];

                // Worked case: at 48000 an index of 8 starts at c[8] = 800; with option1 = 11, 11
                // % 5 = 1 lists index 8, so sampleCount becomes 801. A remainder of 0 never adds
                // one.
                switch (option1 % 5) {
                    case 1:
                        if (frameRateIndex == 3 || frameRateIndex == 8) {
                            ++sampleCount;
                        }
                        break;
                    case 2:
                        if (frameRateIndex == 8 || frameRateIndex == 11) {
                            ++sampleCount;
                        }
                        break;
                    case 3:
                        if (frameRateIndex == 3 || frameRateIndex == 8) {
                            ++sampleCount;
                        }
                        break;
                    case 4:
                        if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                            ++sampleCount;
                        }
                        break;
                }
            }
        }

        return new f1.f_2(bitstreamVersion, sampleRate, fullFrameSize, sampleCount);
    }

    public static int f(RecyclerView.State state, OrientationHelper orientationHelper, View firstChild,
            View lastChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        // Returns 0 when nothing is laid out or an edge view is missing; the result is in
        // positions or pixels depending on smoothScrollbarEnabled, so f, g and h only agree in
        // units when given the same flag.
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || firstChild == null || lastChild == null) {
            return 0;
        } else if (!smoothScrollbarEnabled) {
            // Without smoothing, the extent is the count of positions spanned: first at 3 and last
            // at 7 gives 5.
            return Math.abs(layoutManager.getPosition(firstChild) - layoutManager.getPosition(lastChild)) + 1;
        } else {
            // With smoothing, it is the pixel span from the first view's decorated start to the
            // last view's decorated end, capped at the helper's total space.
            int itemCount = orientationHelper.getDecoratedEnd(lastChild) - orientationHelper.getDecoratedStart(firstChild);
            return Math.min(orientationHelper.getTotalSpace(), itemCount);
        }
    }

    public static int g(RecyclerView.State state, OrientationHelper orientationHelper, View firstChild,
            View lastChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled,
            boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || firstChild == null || lastChild == null) {
            return 0;
        }
        // Positions are sorted, so the result is the same whichever edge view comes first in
        // layout order.
        int minPosition = Math.min(layoutManager.getPosition(firstChild), layoutManager.getPosition(lastChild));
        int maxPosition = Math.max(layoutManager.getPosition(firstChild), layoutManager.getPosition(lastChild));
        int itemsBefore;
        if (reverseLayout) {
            // In reverse layout the count runs from the far end: 20 items with a highest visible
            // position of 15 gives 4 items before.
            itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
        } else {
            itemsBefore = Math.max(0, minPosition);
        }
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        } else {
            int total = Math.abs(orientationHelper.getDecoratedEnd(lastChild) - orientationHelper.getDecoratedStart(firstChild));
            int visible = Math.abs(layoutManager.getPosition(firstChild) - layoutManager.getPosition(lastChild)) + 1;
            // Average pixel size per visible item; 500 pixels over 5 items gives 100.
            float avg = total / (float) visible;
            // Scales the items before by that average and adds how far the first view has moved
            // past the start padding: 3 items at 100, padding 0 and a first start of -40 give 340.
            return Math.round(itemsBefore * avg + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(firstChild)));
        }
    }

    public static int h(RecyclerView.State state, OrientationHelper orientationHelper, View firstChild,
            View lastChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || firstChild == null || lastChild == null) {
            return 0;
        } else if (!smoothScrollbarEnabled) {
            // Without smoothing, the range is the item count, in the same position units as f and
            // g.
            return state.getItemCount();
        } else {
            float total = orientationHelper.getDecoratedEnd(lastChild) - orientationHelper.getDecoratedStart(firstChild);
            int visibleSpan = Math.abs(layoutManager.getPosition(firstChild) - layoutManager.getPosition(lastChild)) + 1;
            // With smoothing, every item is taken to have the average visible size: 500 pixels
            // over 5 visible items with 20 items gives 2000, truncated by the cast.
            return (int) ((total / visibleSpan) * state.getItemCount());
        }
    }

    public static String W(String inputEvent, String[] fromPairs, String[] toPairs) {
        // toPairs is checked up front, while a null fromPairs fails on its length; pairs beyond
        // the shorter array are never compared.
        Objects.requireNonNull(toPairs, "null reference");
        int minSize = Math.min(fromPairs.length, toPairs.length);

        for (int i = 0; i < minSize; ++i) {
            String fromKey = fromPairs[i];
            // A null input matches only a null key; the first match wins, so later values of a
            // repeated key are never returned, and no match gives null.
            boolean keysAreEqual = inputEvent == null ? fromKey == null : inputEvent.equals(fromKey);
            if (keysAreEqual) {
                return toPairs[i];
            }
        }

        return null;
    }

    public static String X(Context context, String name) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        // An empty or null name falls back to the value from t4.j_2.i0 as the package to search.
        if (TextUtils.isEmpty(name)) {
            name = t4.j_2.i0(context);
        }
        int resourceId = resources.getIdentifier("google_app_id", "string", name);
        // getIdentifier returns 0 when no such resource exists, so a missing id and a failed
        // lookup both give null.
        if (resourceId == 0) {
            return null;
        }
        try {
            return resources.getString(resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static void I() {
        try {
            // Logs file, class, method and line of stack frame 3 at verbose level; a stack too
            // short for index 3 throws inside the try and an error line is logged instead.
            T("Iterable Call", Thread.currentThread().getStackTrace()[3].getFileName()
                    + " => " + Thread.currentThread().getStackTrace()[3].getClassName()
                    + " => " + Thread.currentThread().getStackTrace()[3].getMethodName()
                    + " => Line #" + Thread.currentThread().getStackTrace()[3].getLineNumber());
        } catch (Exception e) {
            j("Iterable Call", "Couldn't print info");
        }

    }

    public static void i(String tag, String message) {
        // Each log helper writes only when q allows its level and puts a fixed marker before the
        // message.
        if (q(Log.DEBUG)) {
            Log.d(tag, " \ud83d\udc9a " + message);
        }
    }

    public static void j(String tag, String message) {
        if (q(Log.ERROR)) {
            Log.e(tag, " \u2764\ufe0f " + message);
        }
    }

    public static void k(String tag, String message, Throwable exception) {
        if (q(Log.ERROR)) {
            Log.e(tag, " \u2764\ufe0f " + message, exception);
        }
    }

    public static void L(MediaFormat format, List data) {
        for (int i = 0; i < data.size(); ++i) {
            // Byte arrays are stored in list order as csd-0, csd-1 and so on; ByteBuffer.wrap
            // shares each array, and an element that is not a byte[] throws ClassCastException.
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap((byte[]) data.get(i)));
        }
    }

    public static void w(MediaFormat format, String key, int value) {
        // A value of -1 is skipped, leaving the format without that key or with its earlier value.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static boolean q(int level) {
        // Without a logger the threshold is ERROR, so only error and assert messages pass; a
        // configured DEBUG lets debug, info, warn and error through but drops verbose.
        int min = (Logging.logger != null) ? Logging.logger.config.logLevel : Log.ERROR;
        return level >= min;
    }

    public static void T(String tag, String message) {
        if (q(Log.VERBOSE)) {
            Log.v(tag, " \ud83d\udc9b " + message);
        }
    }

    public static void U(String tag, String message) {
        if (q(Log.WARN)) {
            Log.w(tag, " \ud83e\udde1\ufe0f " + message);
        }
    }

    public static final boolean Q(String content) {
        // One input row of 30 zeros is passed alongside the text.
        float[]x =new float[30];
        for (int i = 0; i < 30; i++) {
            x[i] = 0;
        }
        float[][] input = new float[][]{x};
        String[] result = PredictionEngine.predict(PredictionType.MTML_INTEGRITY_DETECT, input,
                new String[]{content});
        String label = result != null ? result[0] : null;
        // A null result or null label counts as none, so true comes back only for a label other
        // than none.
        return !Objects.equals("none", label != null ? label : "none");
    }

    public static final <T> List<T> t(T element) {
        return Collections.singletonList(element);
    }

    public static final List u(Object... elements) {
        // Non-empty arguments are wrapped by ArraysKt.asList, which does not copy the array,
        // unlike a, which builds a mutable copy.
        return elements.length > 0 ? kotlin.collections.ArraysKt.asList(elements) : kotlin.collections.CollectionsKt.emptyList();
    }

    public static kotlin.coroutines.CoroutineContext H(kotlin.coroutines.CoroutineContext.Element $this$plus, kotlin.coroutines.CoroutineContext context) {
        // Adding to the empty context returns the element itself; otherwise the context is folded
        // starting from the element, with na.m_2.w combining each entry.
        return context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE ? $this$plus : (kotlin.coroutines.CoroutineContext) context.fold($this$plus, na.m_2.w);
    }

    public static Map z(Map $this$toConcurrentMap) {
        // null passes through as null; otherwise the entries are copied, and a null key or value
        // in the source makes ConcurrentHashMap throw NullPointerException.
        return $this$toConcurrentMap != null ? new ConcurrentHashMap($this$toConcurrentMap) : null;
    }

    // Maps a zero-based index to its 1-based type value, defaulting to 1.
    public static int V(int index) {
        int[] types = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int type = types[i];
            // Examples: index 2 returns 3, index 5 returns 6, and index 6 or -1 falls through to
            // 1.
            if (type - 1 == index) {
                return type;
            }
        }

        return 1;
    }

    public static ByteBuffer y(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();

        // The descriptor and stream are closed on exit, yet the read-only mapping of the whole
        // file stays valid because a mapping does not depend on its channel; a missing file or any
        // other IOException returns null.
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }

            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long fileSize = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, fileSize);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static p0_2 G(c2.o_2 input, boolean unfiltered) throws a0_2, i1.a_2, i1.d_2, e0_2, s_2, v_2,
            EOFException, InterruptedIOException {
        // A null filter is passed when unfiltered is true; otherwise n2.i_2.f is used.
        g1.c_2 filter = unfiltered ? null : n2.i_2.f;
        p0_2 metadata = new q9.c_2(22).K(input, filter);
        // An empty t array counts as no result, so callers get either null or metadata with at
        // least one entry.
        return metadata != null && metadata.t.length != 0 ? metadata : null;
    }

    public static final String K(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        // Reads 8192-char chunks until read returns -1; the reader is not closed here, so the
        // caller still owns it.
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        return writer.toString();
    }

    // Writes a 7-byte sync header followed by the 24-bit frame size.
    public static void n(int size, h1.s_2 buffer) {
        buffer.A(7);
        byte[] data = buffer.a;
        data[0] = -84;
        data[1] = 64;
        // Bytes 2 and 3 set to -1 read back as the 16-bit value 65535, which F takes as the signal
        // that the size follows in 24 bits.
        data[2] = -1;
        data[3] = -1;
        // The size goes out high byte first: 70000 becomes 1, 17 and 112.
        data[4] = (byte) (size >> 16 & 0xff);
        data[5] = (byte) (size >> 8 & 0xff);
        data[6] = (byte) (size & 0xff);
    }

    /**
     * Instance hooks: A, o and p default to doing nothing or returning 0, while B, C, D, S, c and
     * d must be supplied by a subclass.
     */
    public void A(View child, int pointerId) {
    }

    public abstract void B(int state);

    public abstract void C(View child, int left, int top);

    public abstract void D(View child, float xVelocity, float yVelocity);

    public abstract boolean S(View child, int pointerId);

    public abstract int c(View child, int value);

    public abstract int d(View child, int value);

    public int o(View child) {
        return 0;
    }

    public int p() {
        return 0;
    }
}
