// Stand-in for Firebase's shrunk analytics connector type.
package com.google.firebase.analytics.connector;

/**
 * Empty marker interface; it declares no methods to call.
 */
public interface a_2 {}
