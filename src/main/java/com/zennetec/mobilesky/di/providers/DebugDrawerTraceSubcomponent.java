/*
 * Member injector for DebugDrawerTraceActivity, created for each activity by Dagger's Android
 * support through the nested Builder factory.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;

import dagger.android.AndroidInjector;

public interface DebugDrawerTraceSubcomponent extends AndroidInjector<DebugDrawerTraceActivity> {

    interface Builder extends AndroidInjector.Factory<DebugDrawerTraceActivity> {
    }
}
