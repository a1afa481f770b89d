/*
 * Stateless Dagger factory whose single shared instance is created lazily by its holder class.
 * Every get() returns a new Sha256Hasher built with no arguments.
 */
package com.zennetec.sdk.utils;

public final class Session_Factory implements dagger.internal.Factory<Sha256Hasher> {
    private static final class InstanceHolder {
        private static final Session_Factory INSTANCE = new Session_Factory();
    }

    public static Session_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Sha256Hasher newInstance() {
        return new Sha256Hasher();
    }

    @Override
    public Sha256Hasher get() {
        return newInstance();
    }
}
