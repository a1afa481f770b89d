/*
 * Three states; ordinals 0, 1 and 2 follow the declared order.
 */
package com.zennetec.mobilesky.performance;

public enum PerformanceStatus{
  NOT_STARTED,
  IN_PROGRESS,
  COMPLETE
}
