// Stand-in for Play services' AppMeasurement: the handle of the measurement service that made it.
package com.google.android.gms.measurement;

import com.google.android.gms.measurement.b.aw;

/**
 * Has no methods; its one final field links back to the service passed in.
 */
public class AppMeasurement {
  public final aw a;

  public AppMeasurement(aw service) {
    this.a = service;
  }
}
