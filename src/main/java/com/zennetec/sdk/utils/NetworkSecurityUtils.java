package com.zennetec.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import com.zennetec.sdk.ServiceNowSdk;

public class NetworkSecurityUtils {

    /**
     * Returns true when the platform forbids cleartext traffic and the URL is not https.
     */
    public static boolean isCleartextBlocked(String url) {
        // Below API 23 this is always false. The prefix check is case-sensitive, and a null url
        // throws only when the first two checks pass.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()
                && !url.startsWith("https://");
    }

    /**
     * Whether the active network has internet access, as the SDK's NetworkMonitor sees it.
     */
    @Deprecated
    public static boolean isEnabled(Context context) {
        // The context argument is ignored.
        return ServiceNowSdk.getInstance().getSdkComponent().getNetworkMonitor().isUnmetered();
    }
}
