/*
 * Member injector for DebugDrawerExpandedTraceFragment; its nested Builder is the factory Dagger's
 * Android support calls to create one per fragment.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;

import dagger.android.AndroidInjector;

public interface DebugDrawerExpandedTraceSubcomponent extends AndroidInjector<DebugDrawerExpandedTraceFragment> {

    interface Builder extends AndroidInjector.Factory<DebugDrawerExpandedTraceFragment> {
    }
}
