/*
 * Posts the device's location: uploadLocation hashes the FCM token through DeviceInfoCollector,
 * asks it to build a MobileDeviceInfoRequest with that hash, stamps the coordinates and time on
 * it, and sends it through ServiceGraphApi.
 */
package com.zennetec.sdk.network;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zennetec.sdk.deeplink.DeviceInfoCollector;
import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest;
import com.zennetec.sdk.rest.responces.LocationPostResponse;

import java.util.Date;

import io.reactivex.Single;

public class GeolocationUploader {

    private DeviceInfoCollector deviceIdHelper;
    private ServiceGraphApi uploadApi;
    private Context context;


    public GeolocationUploader(DeviceInfoCollector helper, ServiceGraphApi api, Context context) {
        timber.log.Timber.d("Creating GeolocationUploadHelper");
        this.deviceIdHelper = helper;
        this.uploadApi = api;
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public Single<LocationPostResponse> uploadLocation(Double lat, Double lon, String fcmToken, Long time) {
        timber.log.Timber.d("Request to upload geolocation: %s %s %s", lat, lon, time);

        String sha256FcmToken = null;
        if (fcmToken != null) {
            try {
                sha256FcmToken = deviceIdHelper.sha256(fcmToken);
            } catch (Exception e) {
                timber.log.Timber.e(e);
                // If hashing fails, a token of at least 40 characters is used as its first 40
                // characters; a 45-character token is cut to 40, while a 39-character one ends the
                // call with an error.
                if (fcmToken.length() < 40) {
                    return Single.error(new Throwable("Unable to determine device ID, not posting geolocation"));
                } else {
                    sha256FcmToken = fcmToken.substring(0, 40);
                }
            }
        } else {
            // A null token is only logged; createRequest still runs with a null hash.
            timber.log.Timber.e("Unable to retrieve a FCM token");
        }

        MobileDeviceInfoRequest installInstance = deviceIdHelper.createRequest(context, sha256FcmToken);

        if (installInstance != null) {
            // time must be non-null, since new Date(time) unboxes it and throws
            // NullPointerException on null.
            installInstance.setLocation(lat, lon, new Date(time));
            timber.log.Timber.d("uploading geolocation");
            return uploadApi.registerMobileDevice(installInstance);
        } else {
            return Single.error(new Exception("Unable to create location upload request"));
        }
    }

}
