package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.DeepLinkLaunchRedirectionActivity;

import dagger.android.AndroidInjector;

/**
 * This is subcomponent for manage DeepLinkLaunchRedirectionActivity's component Dependency injection.
 */
public interface DeepLinkLaunchRedirectionActivitySubcomponent extends AndroidInjector<DeepLinkLaunchRedirectionActivity> {
    /**
     * Each activity instance gets its own injector, which this factory creates from that instance.
     */
    interface Builder extends AndroidInjector.Factory<DeepLinkLaunchRedirectionActivity> {
    }
}
