/*
 * Lazily creates a single shared instance behind a volatile static field, using double-checked
 * locking on the class object so that concurrent first callers build it once. The instance wraps
 * an AppMeasurement obtained through aw.a with a bundle that may carry a data-collection flag.
 * When firebaseApp.e() is true, it also registers a callback that passes each
 * DataCollectionDefaultChange event's enabled value down a call chain on that wrapped
 * AppMeasurement, under the same class lock.
 */
package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.o;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.b.aw;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.a.d;
import com.google.firebase.b_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The implementation of {@link a_2}. */
public class b implements a_2 {
  /**
   * Volatile, so a thread that reads a non-null value outside the lock also sees the fully
   * constructed instance.
   */
  private static volatile a_2 b = null;

  final Map<String, Object> a;

  private final AppMeasurement c;

  private b(AppMeasurement appMeasurement) {
    o.a(appMeasurement);
    this.c = appMeasurement;
    this.a = new ConcurrentHashMap<>();
  }

  /**
   * Retrieves a singleton instance of {@link a_2}.
   *
   * @return {@link a_2}.
   */
  public static a_2 a(
      b_2 firebaseApp,
      Context context,
      d subscriber) {
    o.a(firebaseApp);
    o.a(context);
    o.a(subscriber);
    o.a(context.getApplicationContext());
    if (b == null) {
      synchronized (b.class) {
        // Checked again inside the lock because another thread may have assigned the instance
        // after the first check but before this lock was taken.
        if (b == null) {
          Bundle bundle = new Bundle(1);
          if (firebaseApp.e()) {
            subscriber.a(
                DataCollectionDefaultChange.class,
                it -> it.run(),
                event -> {
                  boolean enabled = event.b.enabled;
                  // Takes the same lock that guards creation before it reaches into the shared
                  // instance.
                  synchronized (b.class) {
                    ((b) b).c.a.d().a(enabled);
                  }
                });
            // This key is put only in this branch; otherwise the bundle goes out empty.
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.d());
          }
          b = new b(aw.a(context, new com.google.android.gms.measurement.b.o(0L, 0L, true, null, bundle)).h_2);
        }
      }
    }
    return b;
  }
}
