/*
 * Dagger factory that builds a ChartsReportsCache around an AsyncParcelCache. get asks the
 * provider for a dependency on every call and wraps it through newInstance, so each call yields a
 * new cache instance.
 */
package com.zennetec.mobilesky.ui.homepage;

import dagger.internal.Factory;

import com.zennetec.mobilesky.utils.AsyncParcelCache;

import javax.inject.Provider;

public final class HomepagePresenterFactory implements Factory<ChartsReportsCache> {

    private final Provider<AsyncParcelCache> provider;

    public HomepagePresenterFactory(Provider<AsyncParcelCache> provider) {
        this.provider = provider;
    }

    public static HomepagePresenterFactory create(Provider<AsyncParcelCache> provider) {
        return new HomepagePresenterFactory(provider);
    }

    /**
     * Static entry point that builds the cache from a given dependency without going through the
     * provider.
     */
    public static ChartsReportsCache newInstance(AsyncParcelCache reportsCache) {
        return new ChartsReportsCache(reportsCache);
    }

    @Override
    public ChartsReportsCache get() {
        return newInstance(provider.get());
    }
}
