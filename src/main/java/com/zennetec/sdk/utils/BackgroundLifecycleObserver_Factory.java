/*
 * Stateless Dagger factory. A single shared factory is created lazily by its holder class, and
 * each get() builds a new BackgroundLifecycleObserver with no arguments.
 */
package com.zennetec.sdk.utils;

public final class BackgroundLifecycleObserver_Factory implements dagger.internal.Factory<BackgroundLifecycleObserver> {
    private static final class InstanceHolder {
        private static final BackgroundLifecycleObserver_Factory INSTANCE = new BackgroundLifecycleObserver_Factory();
    }

    public static BackgroundLifecycleObserver_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static BackgroundLifecycleObserver newInstance() {
        return new BackgroundLifecycleObserver();
    }

    @Override
    public BackgroundLifecycleObserver get() {
        return newInstance();
    }
}
