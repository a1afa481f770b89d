/*
 * Holds the device manufacturer and model, the Android release and a fixed build string; the
 * fields are set when the object is constructed and the getters return them unchanged.
 */
package com.zennetec.snowchat.utilities;

import android.os.Build;

public class DeviceInfo {
    private final String deviceType = Build.MANUFACTURER + " " + Build.MODEL;
    private final String osVersion = Build.VERSION.RELEASE;
    private final String buildVersion = "1.0-152";

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
