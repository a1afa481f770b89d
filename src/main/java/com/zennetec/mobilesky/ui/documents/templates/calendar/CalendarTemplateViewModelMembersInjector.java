/*
 * Sets the performance tracker on a CalendarTemplateViewModel that already exists. injectMembers
 * resolves the provider on each call and passes the result to the static injectTracker, which the
 * view-model factory also calls directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarTemplateViewModelMembersInjector implements MembersInjector<CalendarTemplateViewModel> {
  private final Provider<PerformanceTraceRecorder> trackerProvider;

  public CalendarTemplateViewModelMembersInjector(
      Provider<PerformanceTraceRecorder> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CalendarTemplateViewModel instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(CalendarTemplateViewModel instance,
      PerformanceTraceRecorder tracker) {
    // Writes the package-visible field directly; a null tracker is stored as it is, and the view
    // model's tracking methods then do nothing.
    instance.tracker = tracker;
  }
}
