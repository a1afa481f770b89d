/*
 * Opens a URL in a browser that supports Custom Tabs, and otherwise in any app that handles a VIEW
 * intent. findCustomTabsPackage gathers every VIEW handler that also offers the Custom Tabs
 * connection service, then picks one of them. launch pins the tab intent to that package. When no
 * package qualifies, openInExternalApp adds an https scheme if the URL lacks one and starts a
 * plain VIEW intent, or shows a toast when nothing can handle it.
 */
package com.zennetec.sdk.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import java.util.ArrayList
import java.util.Objects

/**
 * A Launcher implementation that launches a url inside a CustomTab.
 */
class UrlLauncher : CustomTabsLauncher {
    override fun launch(context: Context, customTabsOptions: CustomTabsIntentBuilder?, url: String, fallbackMessageRes: Int) {
        // Null when no installed VIEW handler for this URL offers the Custom Tabs service.
        val packageName = findCustomTabsPackage(context, url)
        if (packageName == null) {
            openInExternalApp(context, url, fallbackMessageRes)
        } else {
            // Without caller options, a default tab is built that shows the page title.
            val customTabsIntent: CustomTabsIntent = if (customTabsOptions == null) {
                CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                }.build()
            } else {
                customTabsOptions.build(context)
            }
            // Pinning the package keeps Android from offering a chooser or another app for the
            // URL.
            customTabsIntent.intent.setPackage(packageName)
            // Assigning flags replaces any flags the builder set, leaving only NO_HISTORY and then
            // CLEAR_TOP.
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }
    }

    /**
     * Add the default scheme (https) to url if it doesn't already exits
     */
    fun addDefaultScheme(fullUrl: String): String {
        return if (listOf("http://", "https://", "tel:", "sms:", "mailto:", "geo:").any {
                fullUrl.startsWith(it)
            })
            fullUrl
        else
            "https://$fullUrl"
    }

    /**
     * Find a browser capable of handling custom tabs on the device
     */
    fun findCustomTabsPackage(context: Context, url: String): String? {
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // With flags 0 this returns the current default handler for the URL, which is the
        // preferred browser when Custom Tabs support allows it.
        val defaultViewHandlerInfo = pm.resolveActivity(
            activityIntent, 0
        )
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = ArrayList<String>()
        // Keeps each VIEW handler whose package also resolves the Custom Tabs connection service.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
        // and service calls.
        if (packagesSupportingCustomTabs.isEmpty()) {
            return null
        } else if (TextUtils.isEmpty(defaultViewHandlerPackageName) ||
            hasSpecializedHandler(context, activityIntent) ||
            !packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
        ) {
            // Falls back to the first supporting package when there is no default, when an app
            // with host- and path-specific filters claims the URL, or when the default lacks
            // Custom Tabs support. For example, if the default is a browser without Custom Tabs,
            // the first listed package wins.
            return packagesSupportingCustomTabs[0]
        } else {
            // The default handler supports Custom Tabs, so the user's own choice is kept.
            return defaultViewHandlerPackageName
        }
    }

    /**
     * Helper method used to determine a specialized handler of the Intent.
     *
     * @param intent The Intent to check with.
     * @return Whether there is a specialized handler for the given intent.
     */
    fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        // A RuntimeException from the package manager is logged and the method reports no
        // specialized handler.
        try {
            val handlers = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // Generic browsers usually declare no authority or path. Only a filter with at
                // least one of each, such as a specific host plus path, counts as specialized.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo != null) return true
            }
        } catch (e: RuntimeException) {
            timber.log.Timber.e("Runtime exception while getting specialized handlers")
        }

        return false
    }

    /**
     * Open the url in external app
     */
    fun openInExternalApp(context: Context, url: String, fallbackMessageRes: Int) {
        // An empty URL opens nothing and shows no toast.
        if (!TextUtils.isEmpty(url)) {
            val addDefaultScheme = addDefaultScheme(url)

            val openExternalBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(addDefaultScheme))
            val ctx = Objects.requireNonNull<Context>(context, "Context not found.")
            // Null means no app handles VIEW for this URL, so the fallback toast is shown.
            if (openExternalBrowserIntent.resolveActivity(ctx.packageManager) != null) {
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity
                // instead of stacking a new one.
                openExternalBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                ctx.startActivity(openExternalBrowserIntent)
            } else {
                Toast.makeText(
                    ctx,
                    fallbackMessageRes,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }
}
