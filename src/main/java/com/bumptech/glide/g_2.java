package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.x_2;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

import x3.r_2;

public final class g_2 extends ContextWrapper {
  /**
   * One instance shared by every g_2.
   */
  public static final GenericTransitionOptions k =
          new GenericTransitionOptions();
  public final ImageViewTargetFactory c;
  public final q9.c_2 d;
  public final List e;
  public final Map f;
  public final r_2 g;
  public final x_2 h;
  public final int i;
  public final y3.h a;
  public final Registry b;
  public m4.e_2 j;

  public g_2(
          Context context,
          y3.h engine,
          Registry registry,
          ImageViewTargetFactory imageTargetFactory,
          q9.c_2 requestOptionsFactory,
          Map transcoderRegistry,
          List globalListeners,
          r_2 bitmapPool,
          x_2 lifecycleFactory,
          int logLevel) {
    // Wraps the application context, so holding this object does not keep the passed-in context
    // such as an Activity alive.
    super(context.getApplicationContext());
    this.a = engine;
    this.b = registry;
    this.c = imageTargetFactory;
    this.d = requestOptionsFactory;
    this.e = globalListeners;
    this.f = transcoderRegistry;
    this.g = bitmapPool;
    this.h = lifecycleFactory;
    this.i = logLevel;
  }
}
