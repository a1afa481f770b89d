/*
 * Contract for a crash-reporting backend: info messages, errors, user id and custom keys.
 */
package com.zennetec.sdk.utils;

public interface CrashReporter {

  void logInfo(String message);
  void setUserId(String userId);
  void logError(Throwable t);
  
  void setCustomKey(String key, String value);
}
