/*
 * Creates ServiceGraphApiProvider instances for Dagger. It holds one javax.inject Provider per
 * constructor argument and resolves all five only when get() is called. The static create and
 * newInstance are entry points; newInstance builds directly from values that are already resolved.
 */
package com.zennetec.sdk.network;

import com.google.gson.Gson;
import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.utils.JsonFileLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceGraphApiProvider_Factory implements Factory<ServiceGraphApiProvider> {
    private final Provider<SdkClient> configProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<JsonFileLoader> utilsProvider;
    private final Provider<EventTracker> sessionProvider;

    /**
     * Only stores the providers; none is invoked here, so building the factory creates no
     * dependencies.
     */
    public ServiceGraphApiProvider_Factory(Provider<SdkClient> configProvider,
                                           Provider<Gson> gsonProvider,
                                           Provider<OkHttpClient> clientProvider,
                                           Provider<JsonFileLoader> utilsProvider,
                                           Provider<EventTracker> sessionProvider) {
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
        this.utilsProvider = utilsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ServiceGraphApiProvider_Factory create(Provider<SdkClient> configProvider,
                                                         Provider<Gson> gsonProvider,
                                                         Provider<OkHttpClient> clientProvider,
                                                         Provider<JsonFileLoader> utilsProvider,
                                                         Provider<EventTracker> sessionProvider) {
        return new ServiceGraphApiProvider_Factory(configProvider,
                gsonProvider,
                clientProvider,
                utilsProvider,
                sessionProvider);
    }

    public static ServiceGraphApiProvider newInstance(SdkClient config,
                                                      Gson gson,
                                                      OkHttpClient client,
                                                      JsonFileLoader utils,
                                                      EventTracker session) {
        return new ServiceGraphApiProvider(config, gson, client, utils, session);
    }

    @Override
    public ServiceGraphApiProvider get() {
        // Each call resolves every provider in argument order and builds a new
        // ServiceGraphApiProvider. Whether the config, Gson, client and tracker are shared between
        // calls depends on how those providers are scoped, not on this class.
        return newInstance(configProvider.get(),
                gsonProvider.get(),
                clientProvider.get(),
                utilsProvider.get(),
                sessionProvider.get());
    }
}
