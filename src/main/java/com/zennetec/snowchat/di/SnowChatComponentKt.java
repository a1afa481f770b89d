/*
 * Holds String constants naming client type, custom branding settings and device id.
 */
package com.zennetec.snowchat.di;

public final class SnowChatComponentKt {
    public static final String CLIENT_TYPE = "clientType";
    public static final String CUSTOM_BRANDING_SETTINGS = "custom_branding_settings";
    public static final String DEVICE_ID = "deviceId";
}
