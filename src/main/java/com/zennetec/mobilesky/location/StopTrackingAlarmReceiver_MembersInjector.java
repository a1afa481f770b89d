package com.zennetec.mobilesky.location;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those StopTrackingAlarmReceiver fields must be visible from
 * this package.
 */
public final class StopTrackingAlarmReceiver_MembersInjector implements MembersInjector<StopTrackingAlarmReceiver> {
  private final Provider<TrackingManager> trackingManagerProvider;

  public StopTrackingAlarmReceiver_MembersInjector(Provider<TrackingManager> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public void injectMembers(StopTrackingAlarmReceiver instance) {
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  public static MembersInjector<StopTrackingAlarmReceiver> create(Provider<TrackingManager> trackingManagerProvider) {
    return new StopTrackingAlarmReceiver_MembersInjector(trackingManagerProvider);
  }

  public static void injectTrackingManager(StopTrackingAlarmReceiver instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
