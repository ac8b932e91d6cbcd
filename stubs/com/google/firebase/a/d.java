// Stand-in for Firebase's shrunk event subscriber.
package com.google.firebase.a;

import java.util.concurrent.Executor;

/**
 * Subscription side only; publishing is left to the implementing class.
 */
public interface d {
  /** Has the handler called, through the executor, with each event of the type. */
  <T> void a(Class<T> type, Executor executor, b<T> handler);
}
