/*
 * Builds the ServiceGraphApi that the SDK injects: each get() configures Retrofit from the
 * client's base URL and the shared Gson and OkHttpClient, then wraps the created API in
 * TrackedRestService with the EventTracker.
 */
package com.zennetec.sdk.network;

import com.google.gson.Gson;
import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.utils.JsonFileLoader;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGraphApiProvider implements Provider<ServiceGraphApi> {
    private SdkClient config;
    private Gson gson;
    private OkHttpClient client;
    private EventTracker session;

    ServiceGraphApiProvider(SdkClient config, Gson gson, OkHttpClient client, JsonFileLoader utils, EventTracker session) {
        this.config = config;
        this.gson = gson;
        this.client = client;
        this.session = session;
    }

    @Override
    public ServiceGraphApi get() {
        // A new Retrofit is built on every get(), so each call returns a separate API instance;
        // the Rx call adapter is what lets the methods return Single and Completable.
        Retrofit.Builder retroBuilder = new Retrofit.Builder();
        // Retrofit's baseUrl throws if the URL's path does not end with a slash.
        retroBuilder.baseUrl(config.getBaseUrl());
        retroBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retroBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retroBuilder.client(client);

        Retrofit retrofit = retroBuilder.build();
        ServiceGraphApi serviceGraphApi = retrofit.create(ServiceGraphApi.class);
        if (isEnabled()) {
            return new TrackedRestService(serviceGraphApi, session);
        } else {
            return serviceGraphApi;
        }
    }

    // Whether the API is wrapped in a TrackedRestService; always on.
    private boolean isEnabled() {
        return true;
    }
}
