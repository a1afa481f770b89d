/*
 * Dagger factory for NetworkMonitor. get() pulls a ConnectivityManager from the provider and wraps
 * it in a fresh NetworkMonitor on each call, while newInstance builds one directly from a given
 * manager.
 */
package com.zennetec.sdk.utils;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityHelperFactory implements Factory<NetworkMonitor> {
    private final Provider<ConnectivityManager> managerProvider;

    public ConnectivityHelperFactory(Provider<ConnectivityManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static ConnectivityHelperFactory create(Provider<ConnectivityManager> managerProvider) {
        return new ConnectivityHelperFactory(managerProvider);
    }

    public static NetworkMonitor newInstance(ConnectivityManager manager) {
        return new NetworkMonitor(manager);
    }

    @Override
    public NetworkMonitor get() {
        // No NetworkMonitor is cached by this factory.
        return newInstance(managerProvider.get());
    }
}
