// Stand-in for Play services' shrunk measurement service: one per process, it only keeps whether
// collection is on.
package com.google.android.gms.measurement.b;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;

/**
 * Keeps one instance per loaded class, made under double-checked locking on the volatile field;
 * later calls ignore their context and params and return the first. Collection starts on unless
 * the params bundle maps dataCollectionDefaultEnabled to false, and afterwards only the inner
 * Collection's a switches it.
 */
public final class aw {
  private static volatile aw instance;

  public final AppMeasurement h_2;

  private final Collection collection = new Collection();

  private volatile boolean collectionEnabled;

  private aw(o params) {
    // Null params, unlike a null bundle, throw NullPointerException here.
    this.collectionEnabled =
        params.e == null || params.e.getBoolean("dataCollectionDefaultEnabled", true);
    this.h_2 = new AppMeasurement(this);
  }

  /** The service of this process, created from the params on the first call. */
  public static aw a(Context context, o params) {
    if (instance == null) {
      synchronized (aw.class) {
        if (instance == null) {
          instance = new aw(params);
        }
      }
    }
    return instance;
  }

  public Collection d() {
    return collection;
  }

  public boolean isCollectionEnabled() {
    return collectionEnabled;
  }

  /** The part that switches collection. */
  public final class Collection {
    public void a(boolean enabled) {
      collectionEnabled = enabled;
    }
  }
}
