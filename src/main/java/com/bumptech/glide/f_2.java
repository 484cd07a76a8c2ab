/*
 * Holds one mutable configuration in public fields. The pools, engine, executors, list and other
 * lettered objects stay null until a caller assigns them, while a, b, l (4) and m start set, and m
 * receives this holder during construction.
 */
package com.bumptech.glide;

import androidx.collection.ArrayMap;
import androidx.lifecycle.x_2;

import java.util.List;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

public final class f_2 {
  public final ArrayMap a = new ArrayMap();
  public final x_2 b = new x_2(1);
  public z3.e_2 i;
  public int l = 4;
  public q9.c_2 m = new q9.c_2(this, 29);
  public ArrayPool e;
  public BitmapPool d;
  public List p;
  public z3.i_2 j;
  public g9.e_2 k;
  public g9.e_2 n;
  public Engine c;
  public z3.f_2 f;
  public GlideExecutor g;
  public GlideExecutor h;
  public GlideExecutor o;
}
