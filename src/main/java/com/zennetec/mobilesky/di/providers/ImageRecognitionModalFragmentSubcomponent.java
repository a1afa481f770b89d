package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.ImageRecognitionModalFragment;

import dagger.android.AndroidInjector;

/**
 * This is subcomponent for manage ImageRecognitionModalFragment's component Dependency injection.
 */
public interface ImageRecognitionModalFragmentSubcomponent extends AndroidInjector<ImageRecognitionModalFragment> {
    /**
     * Given a fragment instance, the factory returns the injector that fills that fragment's
     * fields.
     */
    interface Builder extends AndroidInjector.Factory<ImageRecognitionModalFragment> {
    }
}
