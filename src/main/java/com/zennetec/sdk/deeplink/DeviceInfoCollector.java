/*
 * Gathers device and app details from Build, Locale, TimeZone and the PackageManager and packs
 * them into a MobileDeviceInfoRequest; it also hashes a string with SHA-256 into lowercase hex.
 * createRequest calls the getters in the order the request constructor expects. If the package
 * lookup fails, the error is logged and the result is null. No state is kept between calls.
 */
package com.zennetec.sdk.deeplink;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DeviceInfoCollector {
    /**
     * Writes each byte as two lowercase hex digits, high nibble first, so a SHA-256 digest of 32
     * bytes gives 64 characters. The mask after the shift keeps each nibble in 0..15 even for
     * negative bytes: byte 0xAF (-81) gives 'a' then 'f'.
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The first pass uses the high nibble and later passes use the low one; j counts
            // passes, so the loop runs exactly twice per byte.
            for (int i = ((b >>> 4) & 0x0F), j = 0; ; i = (b & 0x0F), j++) {
                if (i >= 0 && i <= 9) {
                    sb.append((char) ('0' + i));
                } else {
                    // Values 10 to 15 map to 'a' to 'f', for example 12 - 10 = 2 gives 'c'.
                    sb.append((char) ('a' + (i - 10)));
                }
                if (j >= 1) {
                    break;
                }
            }
        }
        return sb.toString();
    }


    private static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            char firstChar = manufacturer.charAt(0);
            // Only the first character changes, so "samsung" becomes "Samsung" and the rest is
            // kept as is.
            if (!Character.isUpperCase(firstChar)) {
                manufacturer = Character.toUpperCase(firstChar) + manufacturer.substring(1);
            }
        } else {
            // A null or empty manufacturer becomes "", so getDeviceName then returns the model
            // with a leading space.
            manufacturer = "";
        }
        return manufacturer;
    }

    public String getDeviceName() {
        return getManufacturer() + " " + Build.MODEL;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String sha256(String base) throws NoSuchAlgorithmException {
        MessageDigest digest;
            digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            // getBytes uses the platform default charset, so the hash depends on that encoding for
            // non-ASCII input.
            byte[] hash = digest.digest(base.getBytes());
            return toHexString(hash);
    }

    /**
     * Returns null when getAppPackageName throws NameNotFoundException, so callers must handle a
     * null request.
     */
    public MobileDeviceInfoRequest createRequest(Context context, String deviceHashId) {
        try {
            return new MobileDeviceInfoRequest(getOsVersion(),
                    getModel(),
                    getDeviceName(),
                    deviceHashId,
                    getAppVersion(),
                    getAppPackageName(context),
                    getClientType(),
                    Locale.getDefault().toString(),
                    Locale.getDefault().getDisplayLanguage(),
                    TimeZone.getDefault().getDisplayName());
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        return null;
    }

    public String getAppPackageName(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
        return info.packageName;
    }

    public String getOsVersion() {
        // The SDK level as decimal text, for example 33 becomes "33".
        return Build.VERSION.SDK_INT + "";
    }

    public String getClientType() {
        return "1";
    }

    public String getAppVersion() {
        return "0.0.1";
    }
}
