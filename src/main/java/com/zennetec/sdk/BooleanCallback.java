/*
 * Callback interface that delivers one boolean outcome through onResult.
 */
package com.zennetec.sdk;

public interface BooleanCallback {
  public void onResult(boolean result);
}
