package com.zennetec.sdk.analytics;

import c.c.e_2;

import com.zennetec.sdk.SdkRepository;

import f.a.a;

public final class SearchAnalyticsFactory implements e_2<SearchAnalytics> {

    private final a<SdkRepository> provider; 

    public SearchAnalyticsFactory(a<SdkRepository> provider) {
        this.provider = provider;
    }

    public static SearchAnalyticsFactory create(a<SdkRepository> provider) {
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
