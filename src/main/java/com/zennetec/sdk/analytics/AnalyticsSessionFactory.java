/*
 * Builds the properties repository from six dependencies: a properties-preferences store, the
 * SdkClient, Android Resources and Context, a UrlHostResolver and MetaDataConfig. create and the
 * constructor only hold the providers; each get() resolves all six once and forwards them through
 * newInstance to the repository constructor, so every call yields a new object. Because all six
 * parameter types differ, a misordered argument fails to compile rather than wiring the wrong
 * dependency.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.sdk.MetaDataConfig;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.properties.AnalyticsPropertiesPreferences;
import com.zennetec.sdk.utils.UrlHostResolver;

import javax.inject.Provider;

public final class AnalyticsSessionFactory implements Factory<AppseePropertiesRepository> {

    private final Provider<AnalyticsPropertiesPreferences> preferencesProvider;
    private final Provider<SdkClient> sdkClientProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<UrlHostResolver> urlHostResolverProvider;
    private final Provider<Context> contextProvider;
    private final Provider<MetaDataConfig> metaDataConfigProvider;

    public AnalyticsSessionFactory(
            Provider<AnalyticsPropertiesPreferences> preferencesProvider,
            Provider<SdkClient> sdkClientProvider,
            Provider<Resources> resourcesProvider,
            Provider<UrlHostResolver> urlHostResolverProvider,
            Provider<Context> contextProvider,
            Provider<MetaDataConfig> metaDataConfigProvider) {
        this.preferencesProvider = preferencesProvider;
        this.sdkClientProvider = sdkClientProvider;
        this.resourcesProvider = resourcesProvider;
        this.urlHostResolverProvider = urlHostResolverProvider;
        this.contextProvider = contextProvider;
        this.metaDataConfigProvider = metaDataConfigProvider;
    }

    public static AnalyticsSessionFactory create(
            Provider<AnalyticsPropertiesPreferences> preferencesProvider,
            Provider<SdkClient> sdkClientProvider,
            Provider<Resources> resourcesProvider,
            Provider<UrlHostResolver> urlHostResolverProvider,
            Provider<Context> contextProvider,
            Provider<MetaDataConfig> metaDataConfigProvider) {
        // Static counterpart of the constructor, taking providers in the same order as the fields.
        return new AnalyticsSessionFactory(preferencesProvider, sdkClientProvider,
                resourcesProvider, urlHostResolverProvider, contextProvider, metaDataConfigProvider);
    }

    /**
     * For callers that already hold concrete instances; argument order follows the repository
     * constructor exactly.
     */
    public static AppseePropertiesRepository newInstance(
            AnalyticsPropertiesPreferences analyticsPropertiesPreferences, SdkClient sdkClient,
            Resources resources, UrlHostResolver urlHostResolver, Context context,
            MetaDataConfig metaDataConfig) {
        return new AppseePropertiesRepository(analyticsPropertiesPreferences, sdkClient, resources,
                urlHostResolver, context, metaDataConfig);
    }

    /**
     * Providers are called left to right in field order, so one that throws stops construction
     * before any later provider is queried.
     */
    @Override
    public AppseePropertiesRepository get() {
        return newInstance(preferencesProvider.get(), sdkClientProvider.get(),
                resourcesProvider.get(), urlHostResolverProvider.get(), contextProvider.get(),
                metaDataConfigProvider.get());
    }
}
