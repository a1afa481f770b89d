/*
 * Describes one selectable environment: a display name, instance URL, optional sample login, type,
 * visibility flag and minimum version. Gson fills these through the SerializedName keys, or the
 * three-argument constructor sets them. getName and getUrl derive their results instead of
 * returning the raw fields. equals, hashCode, isEmpty and toString work on the stored values.
 */
package com.zennetec.sdk.auth.environments;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Model to hold an environment entry
 */
public class EnvironmentModel {

    /**
     * All three strings are empty, so isEmpty returns true for this entry.
     */
    @NonNull
    public static EnvironmentModel EMPTY = new EnvironmentModel("", "", "");

    @NonNull
    private final String HTTP_PREFIX = "http://";
    @NonNull
    private final String HTTPS_PREFIX = "https://";
    @NonNull
    private final String NOW_URL_SUFFIX = ".service-now.com";

    @SerializedName("Name")
    String name;

    @SerializedName("InstanceUrl")
    String url;

    @SerializedName("SampleLogin")
    CredentialsModel sampleLogin;

    @SerializedName("Type")
    String type;

    /**
     * The initializer runs in the no-argument constructor, so an entry without an "IsVisible" key
     * stays visible.
     */
    @SerializedName("IsVisible")
    boolean isVisible = true;

    String minVersion;

    public EnvironmentModel() {
    }

    public EnvironmentModel(String name, String url, String minVersion) {
        this.name = name;
        this.url = url;
        this.minVersion = minVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EnvironmentModel.class != o.getClass()) return false;
        EnvironmentModel that = (EnvironmentModel) o;
        return isVisible == that.isVisible &&
                Objects.equals(name, that.name) &&
                Objects.equals(url, that.url) &&
                Objects.equals(sampleLogin, that.sampleLogin) &&
                Objects.equals(type, that.type) &&
                Objects.equals(minVersion, that.minVersion);
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getName() {
        // use the configured name when present
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        // defaulting the name to the first part of the URI
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url.toLowerCase()).getHost();
        if (host == null) {
            return "";
        }
        if (Patterns.IP_ADDRESS.matcher(host).matches()) {
            return host.split(":")[0];
        } else {
            return host.split("\\.")[0];
        }
    }

    public CredentialsModel getSampleLogin() {
        return sampleLogin;
    }

    public String getUrl() {
        // ensure service-now.com URLs are https, regardless of what's written in config file
        if (!TextUtils.isEmpty(url) && url.startsWith(HTTP_PREFIX) && url.endsWith(NOW_URL_SUFFIX)) {
            return HTTPS_PREFIX + url.substring(HTTP_PREFIX.length());
        }
        return url;
    }

    public boolean hasSampleLogin() {
        return sampleLogin != null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, url, sampleLogin, type, isVisible, minVersion);
    }

    public boolean isEmpty() {
        // Checks the raw name, so an entry whose name getName would derive from its URL still
        // counts as empty.
        return TextUtils.isEmpty(name) || TextUtils.isEmpty(url);
    }

    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public String toString() {
        return String.format("{Name: %s, URL: %s}", name, url);
    }
}
