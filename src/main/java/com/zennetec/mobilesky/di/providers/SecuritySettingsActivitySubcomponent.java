package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link SecuritySettingsActivity}.
 */
public interface SecuritySettingsActivitySubcomponent extends AndroidInjector<SecuritySettingsActivity> {

    /**
     * {@link SecuritySettingsActivitySubcomponent} builder.
     */
    interface Builder extends AndroidInjector.Factory<SecuritySettingsActivity> {
    }
}
