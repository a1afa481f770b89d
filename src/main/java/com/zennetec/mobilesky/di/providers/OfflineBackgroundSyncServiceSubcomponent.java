/*
 * Dagger subcomponent that injects an OfflineBackgroundSyncService; its Builder, an
 * AndroidInjector.Factory, builds the injector for a given service instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;

import dagger.android.AndroidInjector;

public interface OfflineBackgroundSyncServiceSubcomponent extends AndroidInjector<OfflineBackgroundSyncService> {

  interface Builder extends AndroidInjector.Factory<OfflineBackgroundSyncService> {}
}
