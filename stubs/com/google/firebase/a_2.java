// Stand-in for Firebase's shrunk data-collection-default change event payload.
package com.google.firebase;

public final class a_2 {
  /** The new data-collection default. */
  public final boolean a;

  public a_2(boolean enabled) {
    this.a = enabled;
  }
}
