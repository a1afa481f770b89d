/*
 * Member injector for DebugDrawerHistoryActivity; its Builder is the factory Dagger's Android
 * support uses to create one per activity.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;

import dagger.android.AndroidInjector;

public interface DebugDrawerHistorySubcomponent extends AndroidInjector<DebugDrawerHistoryActivity> {

    interface Builder extends AndroidInjector.Factory<DebugDrawerHistoryActivity> {
    }
}
