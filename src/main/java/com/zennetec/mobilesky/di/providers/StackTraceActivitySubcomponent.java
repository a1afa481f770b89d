/*
 * Subcomponent that fills StackTraceActivity's injected fields, created through its nested
 * AndroidInjector.Factory builder.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.environments.StackTraceActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link StackTraceActivity}
 */
public interface StackTraceActivitySubcomponent extends AndroidInjector<StackTraceActivity> {
    interface Builder extends AndroidInjector.Factory<StackTraceActivity> {
    }
}
