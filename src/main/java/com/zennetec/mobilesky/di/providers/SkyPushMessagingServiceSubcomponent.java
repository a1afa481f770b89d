/*
 * Subcomponent that injects SkyPushMessagingService, created through its nested
 * AndroidInjector.Factory builder.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.push.SkyPushMessagingService;

import dagger.android.AndroidInjector;

public interface SkyPushMessagingServiceSubcomponent extends AndroidInjector<SkyPushMessagingService> {

  interface Builder extends AndroidInjector.Factory<SkyPushMessagingService> {
  }
}
