/*
 * Sets the Gson field of an already constructed StringSetConverter. injectMembers pulls a Gson
 * from the Provider on each call, while the static injectGson assigns a given Gson directly.
 */
package com.zennetec.sdk.preferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StringSetConverter_MembersInjector implements MembersInjector<StringSetConverter> {
    private final Provider<Gson> gsonProvider;

    public StringSetConverter_MembersInjector(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<StringSetConverter> create(Provider<Gson> gsonProvider) {
        return new StringSetConverter_MembersInjector(gsonProvider);
    }

    @Override
    public void injectMembers(StringSetConverter instance) {
        injectGson(instance, gsonProvider.get());
    }

    public static void injectGson(StringSetConverter instance, Gson gson) {
        // A plain field write, so gson must be visible from this package.
        instance.gson = gson;
    }
}
