/*
 * Sets the trackingManager field of a StopTrackingAlarmReceiver to a LocationHelper. injectMembers
 * takes a helper from the provider and passes it to the static injectTrackingManager, which makes
 * the assignment. The receiver must be injected before it reads that field, or it finds null
 * there.
 */
package com.zennetec.mobilesky.location;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those StopTrackingAlarmReceiver fields must be visible from
 * this package.
 */
public final class StopTrackingAlarmReceiver_MembersInjector implements MembersInjector<StopTrackingAlarmReceiver> {
  private final Provider<LocationHelper> trackingManagerProvider;

  public StopTrackingAlarmReceiver_MembersInjector(Provider<LocationHelper> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public void injectMembers(StopTrackingAlarmReceiver instance) {
    // A value is taken from the provider on every injection, so injecting the same receiver twice
    // replaces the field with whatever the provider gives the second time.
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  public static MembersInjector<StopTrackingAlarmReceiver> create(Provider<LocationHelper> trackingManagerProvider) {
    return new StopTrackingAlarmReceiver_MembersInjector(trackingManagerProvider);
  }

  public static void injectTrackingManager(StopTrackingAlarmReceiver instance, LocationHelper trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
