package com.zennetec.sdk;

/**
 * Records numeric values by key, with or without an extra label string.
 */
public interface AnalyticsTracker {

  /**
   * Tracks the specified metric.
   */
   void trackMetric (String key, long value);

  /**
   * Tracks the specified metric with a label.
   */
   void trackMetricWithLabel (String key,String label, long value);
  
}
