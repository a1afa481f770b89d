/*
 * Dagger factory that builds a new AlpFeedsCache around the AsyncParcelCache from its provider.
 * The static provide method does the same construction from a given cache.
 */
package com.zennetec.mobilesky.ui.homepage;

import dagger.internal.Factory;

import com.zennetec.mobilesky.utils.AsyncParcelCache;

import javax.inject.Provider;

public final class ModelFactory implements Factory<AlpFeedsCache> {

    private final Provider<AsyncParcelCache> provider;

    public ModelFactory(Provider<AsyncParcelCache> provider) {
        this.provider = provider;
    }

    public static ModelFactory create(Provider<AsyncParcelCache> provider) {
        return new ModelFactory(provider);
    }

    public static AlpFeedsCache provide(AsyncParcelCache provider) {
        return new AlpFeedsCache(provider);
    }

    @Override
    public AlpFeedsCache get() {
        // Each call resolves the provider again and returns a new cache.
        return provide(provider.get());
    }
}
