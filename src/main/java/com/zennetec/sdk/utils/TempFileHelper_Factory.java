/*
 * Stateless Dagger factory whose single shared instance is held in a lazily loaded holder class.
 * Every get() returns a new TempFileHelper with no arguments.
 */
package com.zennetec.sdk.utils;

public final class TempFileHelper_Factory implements dagger.internal.Factory<TempFileHelper> {
    private static final class InstanceHolder {
        private static final TempFileHelper_Factory INSTANCE = new TempFileHelper_Factory();
    }

    public static TempFileHelper_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TempFileHelper newInstance() {
        return new TempFileHelper();
    }

    @Override
    public TempFileHelper get() {
        return newInstance();
    }
}
