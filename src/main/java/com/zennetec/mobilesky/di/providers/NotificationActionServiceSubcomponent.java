/*
 * Dagger subcomponent that injects a NotificationActionService; its Builder, an
 * AndroidInjector.Factory, builds the injector per service instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.push.NotificationActionService;

import dagger.android.AndroidInjector;

public interface NotificationActionServiceSubcomponent extends AndroidInjector<NotificationActionService> {

  interface Builder extends AndroidInjector.Factory<NotificationActionService> {}
}
