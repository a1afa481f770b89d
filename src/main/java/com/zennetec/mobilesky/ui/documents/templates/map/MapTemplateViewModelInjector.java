/*
 * Member injector for MapTemplateViewModel that sets its traceRecorder from the stored provider.
 * MapTemplateViewModelFactory.get() also calls the static injectTraceRecorder directly after
 * construction.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import javax.inject.Provider;

public final class MapTemplateViewModelInjector implements MembersInjector<MapTemplateViewModel> {
  private final Provider<PerformanceTraceRecorder> traceRecorderProvider;

  public MapTemplateViewModelInjector(Provider<PerformanceTraceRecorder> traceRecorderProvider) {
    this.traceRecorderProvider = traceRecorderProvider;
  }

  public static MembersInjector<MapTemplateViewModel> create(Provider<PerformanceTraceRecorder> traceRecorderProvider) {
    return new MapTemplateViewModelInjector(traceRecorderProvider);
  }

  @Override
  public void injectMembers(MapTemplateViewModel instance) {
    injectTraceRecorder(instance, traceRecorderProvider.get());
  }

  public static void injectTraceRecorder(
      MapTemplateViewModel instance, PerformanceTraceRecorder traceRecorder) {
    // Assigns whatever the provider returned, so a null recorder leaves the view model's tracking
    // off.
    instance.traceRecorder = traceRecorder;
  }
}
