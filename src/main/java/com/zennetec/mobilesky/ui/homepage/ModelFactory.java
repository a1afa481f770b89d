package com.zennetec.mobilesky.ui.homepage;

import c.c.e_2;

import com.zennetec.mobilesky.utils.AsyncParcelCache;

import f.a.a;

/**
 * Each get() builds a new AlpFeedsCache from the provider's current AsyncParcelCache; no instance
 * is kept.
 */
public final class ModelFactory implements e_2<AlpFeedsCache> {

    private final a<AsyncParcelCache> provider;

    public ModelFactory(a<AsyncParcelCache> provider) {
        this.provider = provider;
    }

    public static ModelFactory create(a<AsyncParcelCache> provider) {
        return new ModelFactory(provider);
    }

    public static AlpFeedsCache provide(AsyncParcelCache provider) {
        return new AlpFeedsCache(provider);
    }

    @Override
    public AlpFeedsCache get() {
        return provide(provider.get());
    }
}
