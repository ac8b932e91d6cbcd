// Stand-in for Play services' shrunk measurement init params: the service reads the Bundle.
package com.google.android.gms.measurement.b;

import android.os.Bundle;

/**
 * Keeps only the Bundle; the constructor's first four arguments are dropped.
 */
public final class o {
  public final Bundle e;

  public o(long a, long b, boolean c, String d, Bundle e) {
    this.e = e;
  }
}
