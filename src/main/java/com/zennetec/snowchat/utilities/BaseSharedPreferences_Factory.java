package com.zennetec.snowchat.utilities;

import android.content.SharedPreferences;

import c.c.e_2;

import com.squareup.moshi.Moshi;

import f.a.a;

/**
 * Builds a new BaseSharedPreferences on every get() call.
 */
public final class BaseSharedPreferences_Factory implements e_2<BaseSharedPreferences> {

    private final a<SharedPreferences> sharedPreferencesProvider;
    private final a<Moshi> moshiProvider;

    public BaseSharedPreferences_Factory(a<SharedPreferences> sharedPreferencesProvider,
                                         a<Moshi> moshiProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Only stores the two sources; neither get() is called until this factory's own get() runs.
     */
    public static BaseSharedPreferences_Factory create(a<SharedPreferences> sharedPreferencesProvider,
                                                       a<Moshi> moshiProvider) {
        return new BaseSharedPreferences_Factory(
                sharedPreferencesProvider, moshiProvider);
    }

    public static BaseSharedPreferences newInstance(SharedPreferences sharedPreferences, Moshi moshi) {
        return new BaseSharedPreferences(sharedPreferences, moshi);
    }

    @Override
    public BaseSharedPreferences get() {
        // Both sources are read again on each call, so nothing is cached here.
        return newInstance(sharedPreferencesProvider.get(), moshiProvider.get());
    }
}
