/*
 * Bundles unrelated jobs into one class that reuses its two fields: a growable long list,
 * window-insets handling for a d0 or a CoordinatorLayout, reflective conversion of objects into
 * maps and lists, a Bitmap-to-bytes transcoder, a powerlines result handler, a cached codec list
 * and a peeking variable-length integer reader. The constructor or init kind decides what buffer
 * holds and what size means. Each method casts buffer to its own expected type, so it works only
 * on an instance built for it.
 */
package i;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.editor.ImageEditor;
import imaging.NativeImageCallback;
import messages.MessageTask;
import app.editor.tools.PowerlinesCallbacks;
import app.editor.tools.PowerlinesState;
import app.editor.tools.PowerlinesViewModel;
import app.error.Strings;
import app.tracking.TrackingTask;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garlavia.utils.NativeImageData;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import o0.k1_2;
import o0.l1_2;
import o0.u1_2;
import o0.x0_2;

import reporting.Severity;

/**
 * Multi-purpose holder whose behaviour depends on the kind it was built with:
 * {@code size} selects the branch and {@code buffer} holds the kind-specific value.
 */
public final class MixedTaskHolder
    implements o0.y_2, q1.w_2, ResourceTranscoder, AccessibilityViewCommand, NativeImageCallback {
  public Object buffer;
  public int size;

  public MixedTaskHolder(int count, Object[] items) {
    this.size = count;
    this.buffer = items;
  }

  public MixedTaskHolder(Object value, int count) {
    initBuffer(value, count);
  }

  public MixedTaskHolder(int kind) {
    initKind(kind);
  }

  public MixedTaskHolder(int capacity, int kind) {
    initArray(capacity, kind);
  }

  /**
   * Leaves buffer null; size becomes 1 when either flag is set, else 0, which b and g pass to
   * MediaCodecList as ALL_CODECS or REGULAR_CODECS.
   */
  public MixedTaskHolder(boolean first, boolean second) {
    byte eitherSet;
    if (!first && !second) {
      eitherSet = 0;
    } else {
      eitherSet = 1;
    }
    this.size = eitherSet;
  }

  public static MixedTaskHolder createDefault() {
    return new MixedTaskHolder(8);
  }

  /**
   * Kind 4 gives an int array with size at half the capacity (32 gives 16), kind 9 an empty byte
   * array, kind 11 a HashSet with capacity kept as the depth limit for serializeValue, and any
   * other kind a long array for addLong and getLongAt.
   */
  private void initArray(int capacity, int kind) {
    if (kind != 4) {
      if (kind != 9) {
        if (kind != 11) {
          this.buffer = new long[capacity];
        } else {
          this.buffer = new HashSet<>();
          this.size = capacity;
        }
      } else {
        this.buffer = new byte[capacity];
        this.size = 0;
      }
    } else {
      this.buffer = new int[capacity];
      this.size = capacity / 2;
    }
  }

  private void initBuffer(Object value, int count) {
    this.size = count;
    this.buffer = value;
  }

  /**
   * Kind 3 builds the 8-byte scratch for readVarInt, kind 5 sets JPEG at quality 100 for
   * transcode, kinds 6 and 8 store fixed constants, and anything else falls back to a 32-slot long
   * list.
   */
  private void initKind(int kind) {
    if (kind != 3) {
      if (kind != 8) {
        if (kind != 5) {
          if (kind != 6) {
            initArray(32, 1);
          } else {
            this.buffer = t4.p_2.SUCCESS;
          }
        } else {
          initBuffer(Bitmap.CompressFormat.JPEG, 100);
        }
      } else {
        this.buffer = e9.d_2.DEFAULT;
      }
    } else {
      this.buffer = new h1.s_2(8);
    }
  }

  public e9.e_2 buildConfig() {
    return new e9.a_2(this.size, (e9.d_2) this.buffer);
  }

  /**
   * Moves the BottomSheetBehavior in buffer to the state number held in size and always reports
   * the command handled.
   */
  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    ((BottomSheetBehavior) this.buffer).setState(this.size);
    return true;
  }

  @Override
  public u1_2 onApplyWindowInsets(View v, u1_2 w) {
    // Size 0 means buffer is a d0; any other size means it is a CoordinatorLayout.
    switch (size) {
      case 0 : {
        int top = w.f();
        int newTop = ((d0) buffer).L(w, null);
        u1_2 insets = w;
        // Insets are rebuilt only when the owner's L changes the value read by f(); the builder
        // keeps d(), e() and c() and puts the new value second, using l1_2 on API 30 and later.
        if (top != newTop) {
          int left = w.d();
          int right = w.e();
          int bottom = w.c();
          k1_2 builder;
          if (Build.VERSION.SDK_INT >= 30) {
            builder = new l1_2(w);
          } else {
            builder = new k1_2(w);
          }
          builder.d(h0.c_2.b(left, newTop, right, bottom));
          insets = builder.b();
        }
        return x0_2.i(v, insets);
      } default: {
        CoordinatorLayout coordinator = (CoordinatorLayout) buffer;
        // When these insets equal the ones the layout already has, nothing is redone and w is
        // returned unchanged.
        if (!ObjectsCompat.equals(coordinator.getLastWindowInsets(), w.insets)) {
          boolean drawStatusBar = w.f() > 0;
          coordinator.setWillNotDraw(! drawStatusBar &&
              coordinator.getBackground() == null);
          if (!w.g()) {
            int childCount = coordinator.getChildCount();
            for (int index = 0; index < childCount; index++) {
              View child = coordinator.getChildAt(index);
              // Each child that fits system windows and has a behavior receives the current
              // insets, and its result replaces w so later children see what earlier ones left;
              // the loop stops at the first result whose g() is true.
              if (ViewCompat.getFitsSystemWindows(child) &&
                  ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null &&
                  (w = new u1_2(((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior()
                      .onApplyWindowInsets(coordinator, child, w.insets))).g()) {
                break;
              }
            }
          }
          coordinator.requestLayout();
        }
        return w;
      }
    }
  }

  /**
   * Keys become strings via toString, so keys with equal text, such as Integer 1 and "1", collide
   * and the later one in iteration order wins; null values stay null without recursion.
   */
  public Map convertMap(Map map, reporting.ReportLogger logger) {
    HashMap result = new HashMap();
    for (Object key : map.keySet()) {
      Object value = map.get(key);
      if (value != null) {
        result.put(key.toString(), serializeValue(value, logger));
      } else {
        result.put(key.toString(), null);
      }
    }
    return result;
  }

  public void addLong(long value) {
    int count = this.size;
    long[] current = (long[]) this.buffer;
    // A full array is doubled, so a 32-slot list grows to 64 on the 33rd add; buffer is read again
    // afterwards because the copy replaced it.
    if (count == current.length) {
      this.buffer = Arrays.copyOf(current, count * 2);
    }
    long[] values = (long[]) this.buffer;
    count = this.size;
    this.size = count + 1;
    values[count] = value;
  }

  public final int getTotalSize() {
    int count = this.size;
    int index = 0;
    // Needs the (int, Object[]) constructor with o0.x_2 elements; for elements whose a is 2 and 4
    // and size 3, the result is 3 * 6 = 18.
    o0.x_2[] arr = (o0.x_2[]) this.buffer;
    int length = arr.length;
    int total = 0;
    while (index < length) {
      total += arr[index].a;
      index++;
    }
    return count * total;
  }

  @Override
  public final void handleResult(NativeImageData result) {
    switch (size) {
      case 0 :
        if (result.getStatus() != null) {
          PowerlinesCallbacks powerlinesCallbacks = (PowerlinesCallbacks) buffer;
          String status = result.getStatus();
          if (status != null && (status.equals("OK") || status.equals("Ok") || status.equals("ok"))) {
            ImageEditor.INSTANCE.onProcessResult(result);
          }
          String str = result.getStatus();
          boolean success = false;
          // The hash tests only choose which exact string equals is checked against, so success
          // holds just for "OK", "Ok" or "ok", "No wires detected" ends as NOT_FOUND, and every
          // other status falls to UNKNOWN_ERROR with a posted message.
          int n = str.hashCode();
          if (n != 2524) {
            if (n != 2556) {
              if (n != 3548) {
                if (n == 513897971 && str.equals("No wires detected")) {
                  new Thread(new TrackingTask("Global", "Remove Powerlines", "Remove Powerlines", "not found", 3)).start();
                  powerlinesCallbacks.viewModel.updateState(PowerlinesState.NOT_FOUND);
                  return;
                }
              } else success = str.equals("ok");
            } else success = str.equals("Ok");
          } else success = str.equals("OK");
          if (success) {
            new Thread(new TrackingTask("Global", "Remove Powerlines", "Remove Powerlines", "success", 3)).start();
            powerlinesCallbacks.viewModel.updateState(PowerlinesState.REMOVED);
            Handler handler = new Handler(Looper.getMainLooper());
            PowerlinesViewModel viewModel = powerlinesCallbacks.viewModel;
            handler.postDelayed(new androidx.activity.c_2(viewModel, 28), 4000L);
            return;
          }
          powerlinesCallbacks.viewModel.updateState(PowerlinesState.UNKNOWN_ERROR);
          String message = "Unknown status " + str;
          new Handler(Looper.getMainLooper()).post(new MessageTask(message, 1));
        }
        return;
      default :
        // Any other size treats buffer as an optional Runnable, run once per result when present.
        Runnable runnable = (Runnable) buffer;
        if (runnable != null)
          runnable.run();
    }

  }

  @Override
  public final boolean c(String feature, MediaCodecInfo.CodecCapabilities cc) {
    return cc.isFeatureRequired(feature);
  }

  @Override
  public final boolean h(String feature, String mimeType, MediaCodecInfo.CodecCapabilities cc) {
    return cc.isFeatureSupported(feature);
  }

  @Override
  public final boolean o() {
    return true;
  }

  /**
   * Peeks a variable-length integer: the number of leading zero bits in the first
   * byte gives the number of extra bytes that follow.
   */
  public final long readVarInt(c2.o_2 input)
      throws i1.a0_2, i1.a_2, i1.d_2, i1.e0_2, i1.s_2, i1.v_2, EOFException, InterruptedIOException {
    byte[] scratch = ((h1.s_2)buffer).a;
    c2.j_2 peekInput = (c2.j_2) input;
    peekInput.l(scratch, 0, 1, false);
    // A zero first byte has no marker bit, so Long.MIN_VALUE is returned without reading further.
    int value = ((h1.s_2) buffer).a[0] & 0xFF;
    if(value == 0)
      return Long.MIN_VALUE;

    int length = 0;
    int mask = 128;
    // Counts zero bits above the first set bit: for 0x41 the mask stops at 64 with length 1,
    // clearing the marker leaves 0x01, and a following byte 0x23 gives 0x0123 = 291.
    while((value & mask) == 0) {
      mask >>= 1;
      length++;
    }

    value = value & (mask ^ 0xff);
    // At most seven extra bytes follow, which fits the 8-byte scratch built for kind 3.
    peekInput.l(((h1.s_2) buffer).a, 1, length, false);
    for (int index = 0; index < length; ++index) {
      value = (((h1.s_2)buffer).a[index + 1] & 0xff) + (value << 8);
    }

    // size accumulates the bytes read by every call; the example above adds 2.
    size += length + 1;
    return value;
  }

  /**
   * Compresses with the format in buffer and the quality in size, for example JPEG at 100 for kind
   * 5, and recycles the input only after its bitmap has been written out.
   */
  @Override
  public final Resource transcode(Resource resource, Options options) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) buffer, size, stream);
    resource.recycle();
    return new BytesResource(stream.toByteArray());
  }

  public final Object serializeValue(Object obj, reporting.ReportLogger logger) {
    if (obj == null) return null;

    if (obj instanceof Character)
      return obj.toString();
    if (obj instanceof Number)
      return obj;
    if (obj instanceof Boolean)
      return obj;
    if (obj instanceof String)
      return obj;

    // buffer holds the objects on the current path; HashSet membership uses equals, so an equal
    // but distinct object also counts as a cycle.
    if(((Set)buffer).contains(obj)) {
      logger.log(Severity.INFO, "Cyclic reference detected. Calling toString() on object.", null);
      return obj.toString();
    }

    ((Set)buffer).add(obj);

    final Object result;

    // size is the depth limit: with size 2, the third nested object makes the set hold 3 and is
    // turned into a string instead.
    if(((Set)buffer).size() > this.size) {
      ((Set)buffer).remove(obj);
      logger.log(Severity.INFO, "Max depth exceeded. Calling toString() on object.", null);
      return obj.toString();
    }

    // The finally block drops obj once its subtree is done, so only ancestors count as cycles, and
    // an object reached through two siblings is converted twice.
    try {
      // The Object[] cast throws for primitive arrays, and the catch turns that into null with a
      // log entry.
      if(obj.getClass().isArray()) {
        Object[] oa = (Object[]) obj;
        ArrayList<Object> arrayList = new ArrayList();
        for (Object item : oa) {
          arrayList.add(serializeValue(item, logger));
        }
        result = arrayList;
      } else if(obj instanceof Collection) {
        Collection<Object> c = (Collection<Object>) obj;
        ArrayList<Object> ar = new ArrayList();
        for (Object element : c) {
          ar.add(serializeValue(element, logger));
        }
        result = ar;
      } else if(obj instanceof Map) {
        result = convertMap((Map)obj, logger);
      } else result = serializeFields(obj, logger);
    } catch (Exception e) {
      logger.log(Severity.INFO, "Not serializing object due to throwing sub-path.", e);
      return null;
    } finally {
      ((Set)buffer).remove(obj);
    }
    return result;
  }

  public final Map serializeFields(Object obj, reporting.ReportLogger logger) {
    // Reads only fields declared on the runtime class, not inherited ones, and skips transient
    // fields but keeps static ones; a field that cannot be read is logged and left out of the map.
    Field[] fields = obj.getClass().getDeclaredFields();
    HashMap<String, Object> result = new HashMap<>();
    for (Field field : fields) {
      if(!Modifier.isTransient(field.getModifiers())) {
        String name = field.getName();
        try {
          field.setAccessible(true);
          result.put(name, serializeValue(field.get(obj), logger));
          field.setAccessible(false);
        } catch (Exception e) {
          logger.log(Severity.INFO, Strings.concat3("Cannot access field ", name, "."), null);
        }
      }
    }
    return result;
  }

  @Override
  public final MediaCodecInfo b(int i) {
    // The codec list is fetched once for the kind in size and cached in buffer, where b and g both
    // use it.
    if (buffer == null) {
      buffer = new MediaCodecList(size).getCodecInfos();
    }
    return ((MediaCodecInfo[])buffer)[i];
  }

  @Override
  public final int g() {
    if (buffer == null) {
      buffer = new MediaCodecList(size).getCodecInfos();
    }
    return ((MediaCodecInfo[])buffer).length;
  }

  public final long getLongAt(int i) {
    // The bound is size, not the array length, so spare slots left by growth read as out of range.
    if (i >= 0 && i < size) {
      return ((long[]) buffer)[i];
    }
    throw new IndexOutOfBoundsException("Invalid index " + i +", size is " + size);
  }
}
