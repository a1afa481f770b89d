package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;

import dagger.android.AndroidInjector;

/**
 * This is subcomponent for manage FilterActivity's component Dependency injection.
 */
public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
    /**
     * Creates the FilterActivity injector from the activity instance it is handed.
     */
    interface Builder extends AndroidInjector.Factory<FilterActivity> {
    }
}
