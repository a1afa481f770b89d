/*
 * Callback interface with one no-argument onDone completion notification.
 */
package com.zennetec.sdk;

public interface SimpleCallback {
  public void onDone();
}
