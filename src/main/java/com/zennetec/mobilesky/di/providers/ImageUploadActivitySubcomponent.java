package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.ImageUploadActivity;

import dagger.android.AndroidInjector;

/**
 * This is subcomponent for manage ImageUploadActivity's component Dependency injection.
 */
public interface ImageUploadActivitySubcomponent extends AndroidInjector<ImageUploadActivity> {
    /**
     * Builds the ImageUploadActivity injector from the instance to inject.
     */
    interface Builder extends AndroidInjector.Factory<ImageUploadActivity> {
    }
}
