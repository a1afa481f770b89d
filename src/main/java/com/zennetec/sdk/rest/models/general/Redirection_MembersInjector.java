/*
 * Gives Redirection its Gson by two routes: injectMembers takes the value from a provider, while
 * the static injectGson sets a given value directly.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for Redirection: sets its Gson.
 */
public final class Redirection_MembersInjector implements MembersInjector<Redirection> {
    private final Provider<Gson> gsonProvider;

    public Redirection_MembersInjector(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<Redirection> create(Provider<Gson> gsonProvider) {
        return new Redirection_MembersInjector(gsonProvider);
    }

    @Override
    public void injectMembers(Redirection instance) {
        // The provider is asked again on every call, so whether instances share one Gson depends
        // on the provider.
        injectGson(instance, gsonProvider.get());
    }

    public static void injectGson(Redirection redirection, Gson gson) {
        redirection.gson = gson;
    }
}
