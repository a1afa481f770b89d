/*
 * Dagger Factory returning a new reporter object on every get. Only the factory is a single
 * instance, created on the first getInstance call through class initialization of the holder.
 */
package com.zennetec.mobilesky;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<CrashlyticsReporter> {
    private static final class InstanceHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    public static SingletonFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CrashlyticsReporter newInstance() {
        return new CrashlyticsReporter();
    }

    @Override
    public CrashlyticsReporter get() {
        return newInstance();
    }
}
