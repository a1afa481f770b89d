package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

import com.zennetec.sdk.RestClient;

import javax.inject.Provider;

public final class SearchAnalyticsFactory implements Factory<SearchAnalytics> {

    private final Provider<RestClient> provider; 

    public SearchAnalyticsFactory(Provider<RestClient> provider) {
        this.provider = provider;
    }

    public static SearchAnalyticsFactory create(Provider<RestClient> provider) {
        return new SearchAnalyticsFactory(provider);
    }

    public static SearchAnalytics newInstance(RestClient sdkRepository) {
        return new SearchAnalytics(sdkRepository);
    }

    @Override
    public SearchAnalytics get() {
        // Builds a new SearchAnalytics on each call, around the RestClient that the field's
        // get() returns at that moment.
        return newInstance(provider.get());
    }
}
