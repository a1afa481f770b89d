package com.zennetec.sdk.deeplink

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.launch.ExternalApp

/**
 * DeepLink Utility Class
 *
 * Parses custom-scheme deep link URLs, checks whether a scheme is registered,
 * and opens the link or falls back to the Play Store listing.
 */
class DeepLinkHelper {
    /**
     * Extracts the scheme (e.g., "servicenow://") from a URL.
     *
     * @param fullUrl The complete deep link URL.
     * @return Scheme string or null if not determinable.
     * @example
     * fullUrl: com.example:///details/123 → "com.example://"
     */
    fun extractScheme(fullUrl: String): String? {
        return if (isCustomScheme(fullUrl)) {
            fullUrl.split("://").first() + "://"
        } else null
    }

    /**
     * Checks if the given scheme is registered in the SDK properties.
     *
     * @param scheme The scheme (e.g., "servicenow://")
     * @return True if registered, false otherwise.
     */
    fun isRegisteredScheme(scheme: String): Boolean {
        val schemeString = scheme.replace("://", "")
        // A missing property reader or scheme list counts as not registered.
        return ServiceNowSdk.getInstance().propertyReader?.registeredSchemes
            ?.any { it.equals(schemeString, ignoreCase = true) } ?: return false
    }

    /**
     * Checks if the URL uses a custom scheme (app-specific deep link).
     *
     * @param fullUrl Complete link URL.
     * @return True if uses custom scheme.
     * @example com.example://myapp/page/1 → true; https://portal.example/1 → false
     */
    fun isCustomScheme(fullUrl: String): Boolean {
        return if (fullUrl.contains("://")) {
            val parts = fullUrl.split("://")
            val path = parts.lastOrNull()
            !path.isNullOrBlank() && !parts.first().equals("http", true) &&
                    !parts.first().equals("https", true)
        } else false
    }

    /**
     * Opens the Play Store app or browser to download the app.
     *
     * @param context Android context.
     * @param packageName The target app’s package name.
     */
    fun openPlayStoreListing(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        var openedInPlayStore = false

        for (info in context.packageManager.queryIntentActivities(intent, 0)) {
            if (info.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val activityInfo = info.activityInfo
                val componentName = ComponentName(
                    activityInfo.applicationInfo.packageName,
                    activityInfo.name
                )

                // NEW_TASK allows starting from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.component = componentName

                context.startActivity(intent)
                openedInPlayStore = true
                break
            }
        }

        // Falls back to the web listing when the Play Store is absent. This throws
        // ActivityNotFoundException if nothing handles https either.
        if (!openedInPlayStore) {
            val webLink = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            context.startActivity(webLink)
        }
    }

    /**
     * Attempts to open the deep link. If the target app isn’t installed,
     * redirects to the Play Store.
     *
     * @param context Android context.
     * @param deepLinkApp The [ExternalApp] whose Play Store listing is the fallback.
     * @param fullUrl The deep link URL.
     */
    fun openDeepLink(context: Context, deepLinkApp: ExternalApp, fullUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
        // resolveActivity returns null when no installed app handles the URL.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            openPlayStoreListing(context, deepLinkApp.packageName)
        }
    }

    /**
     * Tries to open a deep link directly (without fallback to Play Store).
     *
     * @param context Android context.
     * @param fullUrl The deep link URL.
     * @return True if link opened successfully, false otherwise.
     */
    fun tryOpenDeepLink(context: Context, fullUrl: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
        // Unlike openDeepLink, an unresolved link only returns false, with no store fallback.
        return if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            true
        }else{
            false
        }
    }
}
