package com.zennetec.sdk.utils;

/**
 * Errors are passed as a Throwable rather than as a message string.
 */
public interface CrashReporter {

  void logInfo(String message);
  void logWarning(String message);
  void logError(Throwable t);
  
  void logTagged(String tag, String message);
}
