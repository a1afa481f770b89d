package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.SingleTabActivity;

import dagger.android.AndroidInjector;

/**
 * This is subcomponent for manage SingleTabActivity's component Dependency injection.
 */
public interface SingleTabActivitySubcomponent extends AndroidInjector<SingleTabActivity> {
    /**
     * Makes the SingleTabActivity injector from the instance being injected.
     */
    interface Builder extends AndroidInjector.Factory<SingleTabActivity> {
    }
}
