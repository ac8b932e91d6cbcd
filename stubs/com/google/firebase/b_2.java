// Stand-in for the shrunk FirebaseApp: only what b.java asks of it.
package com.google.firebase;

/**
 * Returns two flags fixed at construction: e reports the first constructor argument and d the
 * second, so argument order matters when building one.
 */
public class b_2 {
  private final boolean defaultApp;
  private final boolean dataCollectionDefaultEnabled;

  public b_2(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
    this.defaultApp = defaultApp;
    this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
  }

  /** Whether this is the default app. */
  public boolean e() {
    return defaultApp;
  }

  /** Whether data collection is on by default. */
  public boolean d() {
    return dataCollectionDefaultEnabled;
  }
}
