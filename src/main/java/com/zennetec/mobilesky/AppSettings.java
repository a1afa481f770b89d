package com.zennetec.mobilesky;

import com.zennetec.sdk.properties.AppProperties;

import javax.inject.Provider;

/**
 * App-level switches read from the instance's properties.
 */
public class AppSettings {
    private final Provider<AppProperties> propertiesProvider;

    public AppSettings(Provider<AppProperties> propertiesProvider) {
        this.propertiesProvider = propertiesProvider;
    }

    /**
     * The instance turns location posting on by giving a location interval; without one (0) no
     * location is uploaded.
     */
    public boolean isLocationUploadDisabled() {
        return propertiesProvider.get().getLocationIntervalSeconds() <= 0;
    }
}
