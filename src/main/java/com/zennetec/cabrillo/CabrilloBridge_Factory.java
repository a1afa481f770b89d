/*
 * Provides CabrilloBridge instances through dagger's Factory interface, taking a Gson and a
 * CabrilloPluginRegistry from their providers on each get and building a new bridge every time.
 */
package com.zennetec.cabrillo;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CabrilloBridge_Factory implements Factory<CabrilloBridge> {
    private final Provider<Gson> gsonProvider;

    private final Provider<CabrilloPluginRegistry> pluginRegistryProvider;

    public CabrilloBridge_Factory(Provider<Gson> gsonProvider, Provider<CabrilloPluginRegistry> pluginRegistryProvider) {
        this.gsonProvider = gsonProvider;
        this.pluginRegistryProvider = pluginRegistryProvider;
    }

    @Override
    public CabrilloBridge get() {
        return newInstance(gsonProvider.get(), pluginRegistryProvider.get());
    }

    public static CabrilloBridge_Factory create(Provider<Gson> gsonProvider, Provider<CabrilloPluginRegistry> pluginRegistryProvider) {
        return new CabrilloBridge_Factory(gsonProvider, pluginRegistryProvider);
    }

    /**
     * The registry arrives typed as Object and is cast to CabrilloPluginRegistry, so any other
     * type fails here with a ClassCastException.
     */
    public static CabrilloBridge newInstance(Gson gson, java.lang.Object pluginRegistry) {
        return new CabrilloBridge(gson, (CabrilloPluginRegistry)pluginRegistry);
    }
}
