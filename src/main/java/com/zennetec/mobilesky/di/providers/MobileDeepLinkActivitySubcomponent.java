package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;

import dagger.android.AndroidInjector;

/**
 * This is subcomponent for manage MobileDeepLinkActivity's component Dependency injection.
 */
public interface MobileDeepLinkActivitySubcomponent extends AndroidInjector<MobileDeepLinkActivity> {
    /**
     * The factory receives the activity instance and returns the injector that fills that
     * activity's fields.
     */
    interface Builder extends AndroidInjector.Factory<MobileDeepLinkActivity> {
    }
}
