/*
 * Gson body describing the device, app and locale, plus an optional location fix and a set of
 * per-permission authorization states. The constructor fills the device and app strings, and
 * setLocation fills the three location fields. The authorization fields are package-private and
 * start null; nothing in this class sets them, so same-package code must assign them for them to
 * carry a value.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MobileDeviceInfoRequest {
    @SerializedName("calendar_auth_status")
    MobileDeviceAuthStatus calendarAuthStatus;
    @SerializedName("camera_auth_status")
    MobileDeviceAuthStatus cameraAuthStatus;
    @SerializedName("contacts_auth_status")
    MobileDeviceAuthStatus contactsAuthStatus;
    @SerializedName("facebook_auth_status")
    MobileDeviceAuthStatus facebookAuthStatus;
    @SerializedName("health_auth_status")
    MobileDeviceAuthStatus healthAuthStatus;
    @SerializedName("home_kit_auth_status")
    MobileDeviceAuthStatus homeKitAuthStatus;
    @SerializedName("location_auth_status")
    MobileDeviceAuthStatus locationAuthStatus;
    /**
     * Boxed so a missing fix can be null; the JSON key is "location_lat" whatever the field's
     * spelling.
     */
    @SerializedName("location_lat")
    Double locationLatitiude;
    @SerializedName("location_long")
    Double locationLongitude;
    @SerializedName("location_timestamp")
    Long locationTimestamp;
    @SerializedName("microphone_auth_status")
    MobileDeviceAuthStatus microphoneAuthStatus;
    @SerializedName("motion_activity_auth_status")
    MobileDeviceAuthStatus motionActivityAuthStatus;
    @SerializedName("notification_auth_status")
    MobileDeviceAuthStatus notificationAuthStatus;
    @SerializedName("photos_auth_status")
    MobileDeviceAuthStatus photosAuthStatus;
    @SerializedName("reminder_auth_status")
    MobileDeviceAuthStatus reminderAuthStatus;
    @SerializedName("twitter_auth_status")
    MobileDeviceAuthStatus twitterAuthStatus;
    /**
     * Defaults to "Android"; the constructor does not take it.
     */
    @SerializedName("system_name")
    String systemName = "Android";
    @SerializedName("system_version")
    String systemVersion;
    @SerializedName("device_name")
    String deviceName;
    @SerializedName("device_model")
    String deviceModel;
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("app_version")
    String appVersion;
    @SerializedName("app_id")
    String appId;
    @SerializedName("app_build_number")
    String appBuildNumber;
    @SerializedName("locale")
    String locale;
    String language;
    String timezone;

    public MobileDeviceInfoRequest(String systemVersion, String deviceName, String deviceModel, String deviceId, String appVersion, String appId, String appBuildNumber, String locale, String language, String timezone){
        this.systemVersion = systemVersion;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.appId = appId;
        this.appBuildNumber = appBuildNumber;
        this.locale = locale;
        this.language = language;
        this.timezone = timezone;
    }

    /**
     * The timestamp is stored as epoch milliseconds from Date.getTime(), e.g. a Date 5000 ms after
     * the epoch becomes 5000; a null Date clears it. Latitude and longitude are stored as given,
     * null included.
     */
    public void setLocation(Double latitude, Double longitude, Date timestamp) {
        this.locationLatitiude = latitude;
        this.locationLongitude = longitude;
        if (timestamp != null) {
            this.locationTimestamp = timestamp.getTime();
        } else {
            this.locationTimestamp = null;
        }
    }

    public static enum MobileDeviceAuthStatus {
        @SerializedName("Authorized")
        AUTHORIZED,
        @SerializedName("Denied")
        DENIED,
        @SerializedName("AuthorizedAlways")
        AUTHORIZED_ALWAYS,
        @SerializedName("NotDetermined")
        NOT_DETERMINED
    }
}
