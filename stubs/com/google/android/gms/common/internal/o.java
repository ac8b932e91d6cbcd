// Stand-in for Play services' shrunk precondition helper, as b.java calls it.
package com.google.android.gms.common.internal;

/**
 * Lets a caller check an argument for null and keep using it in the same expression.
 */
public final class o {
  /** Returns the reference, or throws NullPointerException for null. */
  public static <T> T a(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }
}
