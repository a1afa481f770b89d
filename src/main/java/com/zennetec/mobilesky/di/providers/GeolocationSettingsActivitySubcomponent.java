package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * This is subcomponent for manage GeolocationSettingsActivity's component Dependency injection.
 */
public interface GeolocationSettingsActivitySubcomponent extends AndroidInjector<GeolocationSettingsActivity> {
    /**
     * The Builder turns a GeolocationSettingsActivity instance into the injector for that one
     * activity.
     */
    interface Builder extends AndroidInjector.Factory<GeolocationSettingsActivity> {
    }
}
