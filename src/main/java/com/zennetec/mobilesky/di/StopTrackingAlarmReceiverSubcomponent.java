/*
 * Subcomponent that injects StopTrackingAlarmReceiver, created through its nested
 * AndroidInjector.Factory builder.
 */
package com.zennetec.mobilesky.di;

import com.zennetec.mobilesky.location.StopTrackingAlarmReceiver;

import dagger.android.AndroidInjector;

public interface StopTrackingAlarmReceiverSubcomponent extends AndroidInjector<StopTrackingAlarmReceiver> {

  interface Builder extends AndroidInjector.Factory<StopTrackingAlarmReceiver> {
  }
}
