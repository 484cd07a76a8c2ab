/*
 * Wraps the application context of the context it is given and keeps, in final fields, what its
 * constructor receives: an array pool, a registry, a target factory, an options factory, default
 * transition options and listeners, the engine, an x_2 value and a log level. Only j can change,
 * and the constructor leaves it null. k is a single GenericTransitionOptions shared by every
 * instance.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.x_2;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;

public final class g_2 extends ContextWrapper {
  public static final GenericTransitionOptions k =
          new GenericTransitionOptions();
  public final ImageViewTargetFactory c;
  public final q9.c_2 d;
  public final List e;
  public final Map f;
  public final Engine g;
  public final x_2 h;
  public final int i;
  public final ArrayPool a;
  public final Registry b;
  public RequestOptions j;

  public g_2(
          Context context,
          ArrayPool arrayPool,
          Registry registry,
          ImageViewTargetFactory imageTargetFactory,
          q9.c_2 requestOptionsFactory,
          Map defaultTransitionOptions,
          List defaultRequestListeners,
          Engine engine,
          x_2 experiments,
          int logLevel) {
    // Wrapping the application context means this object does not keep a shorter-lived context,
    // such as an Activity, reachable.
    super(context.getApplicationContext());
    this.a = arrayPool;
    this.b = registry;
    this.c = imageTargetFactory;
    this.d = requestOptionsFactory;
    this.e = defaultRequestListeners;
    this.f = defaultTransitionOptions;
    this.g = engine;
    this.h = experiments;
    this.i = logLevel;
  }
}
