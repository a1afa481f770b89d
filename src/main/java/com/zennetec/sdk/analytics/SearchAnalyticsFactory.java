package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

import com.zennetec.sdk.SdkRepository;

import javax.inject.Provider;

public final class SearchAnalyticsFactory implements Factory<SearchAnalytics> {

    private final Provider<SdkRepository> provider; 

    public SearchAnalyticsFactory(Provider<SdkRepository> provider) {
        this.provider = provider;
    }

    public static SearchAnalyticsFactory create(Provider<SdkRepository> provider) {
        return new SearchAnalyticsFactory(provider);
    }

    public static SearchAnalytics newInstance(SdkRepository sdkRepository) {
        return new SearchAnalytics(sdkRepository);
    }

    @Override
    public SearchAnalytics get() {
        // Builds a new SearchAnalytics on each call, around the SdkRepository that the field's
        // get() returns at that moment.
        return newInstance(provider.get());
    }
}
