/*
 * Factory that builds a new SdkEnabledChecker on every get call and passes it the two providers it
 * holds.
 */
package com.zennetec.sdk.properties;

import dagger.internal.Factory;

import com.zennetec.sdk.ReleaseVersion;

import javax.inject.Provider;

public final class SdkEnabledCheckerFactory implements Factory<SdkEnabledChecker> {
    private final Provider<AppProperties> sessionProvider;
    private final Provider<ReleaseVersion> featureProvider;

    public SdkEnabledCheckerFactory(Provider<AppProperties> sessionProvider,
                                    Provider<ReleaseVersion> featureProvider) {
        this.sessionProvider = sessionProvider;
        this.featureProvider = featureProvider;
    }

    /**
     * create wraps the providers in a factory, while newInstance builds a checker directly; get
     * delegates to newInstance.
     */
    public static SdkEnabledCheckerFactory create(Provider<AppProperties> sessionProvider, Provider<ReleaseVersion> featureProvider) {
        return new SdkEnabledCheckerFactory(sessionProvider, featureProvider);
    }

    public static SdkEnabledChecker newInstance(Provider<AppProperties> sessionProvider, Provider<ReleaseVersion> featureProvider) {
        return new SdkEnabledChecker(sessionProvider, featureProvider);
    }

    @Override
    public SdkEnabledChecker get() {
        // The providers themselves are passed, not their values, so no AppProperties or
        // ReleaseVersion is fetched until the checker's isEnabled runs.
        return newInstance(sessionProvider, featureProvider);
    }
}
