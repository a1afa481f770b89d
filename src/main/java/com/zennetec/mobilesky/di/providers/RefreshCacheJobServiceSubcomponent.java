/*
 * Subcomponent that injects RefreshCacheJobService, created through its nested
 * AndroidInjector.Factory builder.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.offline.RefreshCacheJobService;

import dagger.android.AndroidInjector;

public interface RefreshCacheJobServiceSubcomponent extends AndroidInjector<RefreshCacheJobService> {

    interface Builder extends AndroidInjector.Factory<RefreshCacheJobService> {

    }
}
