/*
 * Builds a BaseSharedPreferences from a SharedPreferences and a Moshi instance through Dagger's
 * Factory interface. create() only stores the two Provider sources. Every get() call pulls a value
 * from both sources and hands them to newInstance, so nothing is cached here.
 */
package com.zennetec.snowchat.utilities;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class BaseSharedPreferences_Factory implements Factory<BaseSharedPreferences> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Moshi> moshiProvider;

    public BaseSharedPreferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
                                         Provider<Moshi> moshiProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.moshiProvider = moshiProvider;
    }

    public static BaseSharedPreferences_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
                                                       Provider<Moshi> moshiProvider) {
        return new BaseSharedPreferences_Factory(
                sharedPreferencesProvider, moshiProvider);
    }

    public static BaseSharedPreferences newInstance(SharedPreferences sharedPreferences, Moshi moshi) {
        return new BaseSharedPreferences(sharedPreferences, moshi);
    }

    @Override
    public BaseSharedPreferences get() {
        // Both providers are queried on every call, shared preferences first. Whether they return
        // a shared or a fresh object is up to the providers.
        return newInstance(sharedPreferencesProvider.get(), moshiProvider.get());
    }
}
