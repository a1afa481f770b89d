/*
 * Dagger factory that builds a new UrlHostResolver from the MetaDataConfig its provider yields on
 * each get(). newInstance builds one directly from a given config.
 */
package com.zennetec.sdk.utils;

import com.zennetec.sdk.MetaDataConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkComponentFactory implements Factory<UrlHostResolver> {
    /**
     * Provider of the config passed to each new resolver.
     */
    private final Provider<MetaDataConfig> sdkProvider;

    public SdkComponentFactory(Provider<MetaDataConfig> sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    public static SdkComponentFactory create(Provider<MetaDataConfig> sdkProvider) {
        return new SdkComponentFactory(sdkProvider);
    }

    public static UrlHostResolver newInstance(MetaDataConfig config) {
        return new UrlHostResolver(config);
    }

    @Override
    public UrlHostResolver get() {
        return newInstance(sdkProvider.get());
    }
}
