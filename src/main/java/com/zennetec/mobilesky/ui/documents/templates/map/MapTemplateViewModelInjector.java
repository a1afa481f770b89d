package com.zennetec.mobilesky.ui.documents.templates.map;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

/**
 * Sets traceRecorder after construction; until then the view model's tracking methods record
 * nothing.
 */
public final class MapTemplateViewModelInjector implements MembersInjector<MapTemplateViewModel> {
  public static void injectTraceRecorder(
      MapTemplateViewModel instance, PerformanceTraceRecorder traceRecorder) {
    instance.traceRecorder = traceRecorder;
  }
}
