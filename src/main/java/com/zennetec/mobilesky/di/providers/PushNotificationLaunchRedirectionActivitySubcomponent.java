/*
 * Subcomponent that fills PushNotificationLaunchRedirectionActivity's injected fields, created
 * through its nested AndroidInjector.Factory builder.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;

import dagger.android.AndroidInjector;

public interface PushNotificationLaunchRedirectionActivitySubcomponent extends AndroidInjector<PushNotificationLaunchRedirectionActivity> {

    interface Builder extends AndroidInjector.Factory<PushNotificationLaunchRedirectionActivity> {
    }
}
