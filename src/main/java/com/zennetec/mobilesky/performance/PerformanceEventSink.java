/*
 * Sink for named events, with or without a map of string parameters.
 */
package com.zennetec.mobilesky.performance;

import java.util.Map;

public interface PerformanceEventSink {
  void logEvent(String eventName);

  void  logEventWithParams(String eventName, Map<String, String> params);
}
