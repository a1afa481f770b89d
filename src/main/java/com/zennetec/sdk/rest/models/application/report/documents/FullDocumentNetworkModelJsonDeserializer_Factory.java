/*
 * Supplies FullDocumentNetworkModelJsonDeserializer instances for injection, each built around a
 * Gson from the held provider. get asks the provider for a Gson on every call and returns a new
 * deserializer each time. newInstance builds one from a given Gson without a provider, and create
 * only wraps a provider.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FullDocumentNetworkModelJsonDeserializer. It holds only the Gson provider.
 */
public final class FullDocumentNetworkModelJsonDeserializer_Factory implements Factory<FullDocumentNetworkModelJsonDeserializer> {
    private final Provider<Gson> gsonProvider;

    public FullDocumentNetworkModelJsonDeserializer_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public FullDocumentNetworkModelJsonDeserializer get() {
        return newInstance(gsonProvider.get());
    }

    public static FullDocumentNetworkModelJsonDeserializer_Factory create(Provider<Gson> gsonProvider) {
        return new FullDocumentNetworkModelJsonDeserializer_Factory(gsonProvider);
    }

    public static FullDocumentNetworkModelJsonDeserializer newInstance(Gson gson) {
        return new FullDocumentNetworkModelJsonDeserializer(gson);
    }
}
