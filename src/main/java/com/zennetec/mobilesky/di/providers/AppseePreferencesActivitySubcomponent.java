package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AppseePreferencesActivity} subcomponent.
 */
public interface AppseePreferencesActivitySubcomponent extends AndroidInjector<AppseePreferencesActivity> {

    /**
     * {@link AppseePreferencesActivity} subcomponent builder.
     */
    interface Builder extends AndroidInjector.Factory<AppseePreferencesActivity> {

    }
}
