package com.zennetec.mobilesky.ui.homepage;

import c.c.e_2;

import com.zennetec.mobilesky.utils.AsyncParcelCache;

import f.a.a;

/**
 * Builds ChartsReportsCache instances. get() creates a new one on every call from the provider's
 * AsyncParcelCache.
 */
public final class HomepagePresenterFactory implements e_2<ChartsReportsCache> {

    private final a<AsyncParcelCache> provider;

    public HomepagePresenterFactory(a<AsyncParcelCache> provider) {
        this.provider = provider;
    }

    public static HomepagePresenterFactory create(a<AsyncParcelCache> provider) {
        return new HomepagePresenterFactory(provider);
    }

    /**
     * Builds the cache directly from a given AsyncParcelCache, without the provider.
     */
    public static ChartsReportsCache newInstance(AsyncParcelCache reportsCache) {
        return new ChartsReportsCache(reportsCache);
    }

    @Override
    public ChartsReportsCache get() {
        return newInstance(provider.get());
    }
}
