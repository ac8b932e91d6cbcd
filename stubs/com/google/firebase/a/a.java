// Stand-in for Firebase's shrunk event: its type and its payload.
package com.google.firebase.a;

/**
 * Pairs a payload with the class that EventBus uses to route it.
 */
public final class a<T> {
  public final Class<T> a;
  public final T b;

  public a(Class<T> type, T payload) {
    this.a = type;
    this.b = payload;
  }
}
