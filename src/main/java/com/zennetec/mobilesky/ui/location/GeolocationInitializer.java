package com.zennetec.mobilesky.ui.location;

import android.Manifest;

import com.zennetec.mobilesky.location.LocationHelper;

import app.permission.PermissionFacade;

/**
 * Keeps the user's location-tracking choice in step with the location permission when the tabbed
 * screen starts or a permission answer comes back: tracking the user turned on but the app may no
 * longer do is switched off.
 */
public class GeolocationInitializer {

    /**
     * What tracking needs in the background.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * What a web page asking for the location needs.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private final LocationHelper settings;
    private final PermissionFacade permissions;

    public GeolocationInitializer(LocationHelper settings, PermissionFacade permissions) {
        this.settings = settings;
        this.permissions = permissions;
    }

    public void initialize() {
        checkTrackingAllowed();
    }

    public void onPermissionResult(int requestCode) {
        checkTrackingAllowed();
    }

    private void checkTrackingAllowed() {
        if (settings.isTrackingEnabledByUser() && !permissions.hasPermissions(REQUIRED_PERMISSIONS)) {
            settings.setTrackingEnabledByUser(false);
            settings.setTrackingStartTime(0);
        }
    }
}
