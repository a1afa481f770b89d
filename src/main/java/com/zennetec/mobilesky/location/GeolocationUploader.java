package com.zennetec.mobilesky.location;

import android.location.Location;

import com.zennetec.mobilesky.ui.utils.LocationHelper;

import io.reactivex.Single;

import timber.log.Timber;

/**
 * Posts the device's last known location, with this device's FCM token, to the instance. Each
 * upload runs to the end inside upload(), on the caller's (IntentService worker) thread.
 */
public class GeolocationUploader {
    private final com.zennetec.sdk.network.GeolocationUploader locationApi;
    private final LocationHelper locationHelper;
    private final Single<String> pushToken;

    GeolocationUploader(com.zennetec.sdk.network.GeolocationUploader locationApi, LocationHelper locationHelper, Single<String> pushToken) {
        this.locationApi = locationApi;
        this.locationHelper = locationHelper;
        this.pushToken = pushToken;
    }

    public void upload() {
        Location location = locationHelper.getLastKnownLocation();
        if (location == null) {
            Timber.d("No last known location to upload");
            return;
        }
        pushToken
                .flatMap(token -> locationApi.uploadLocation(location.getLatitude(), location.getLongitude(), token, location.getTime()))
                .ignoreElement()
                .doOnError(Timber::e)
                .onErrorComplete()
                .blockingAwait();
    }

    /**
     * Nothing outlives upload(), so there is nothing to release.
     */
    public void dispose() {
    }
}
