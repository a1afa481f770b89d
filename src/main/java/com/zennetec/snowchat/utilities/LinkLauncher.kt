package com.zennetec.snowchat.utilities

import android.content.Context
import android.net.Uri
import android.util.Log
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.helpers.UrlUtils

/**
 * Utility class for sending attachment links into a user's preferred browser or app.
 *
 * @param urlUtils Utility class to help handle urls.
 * @param snowChat the instance intializing the chat experience.
 */
class LinkLauncher(
        val urlUtils: UrlUtils,
        val snowChat: SnowChat
) {

    /**
     * Handles the linking of relative URIs into their appropriately resolved absolute URIs, and forwards to the appropriate client callback to be launched.
     *
     * @param context The context calling the link launching.
     * @param urlString The urlString receiving and forwarding launches for.
     */
    fun launch(context: Context, urlString: String) = try {
        // A RuntimeException from parsing, or from launching below, is logged and the link is not
        // opened.
        Uri.parse(urlString).let{ uri -> launch(context, uri) }
    } catch(re: RuntimeException) {
        Log.e("LinkLauncher", "Exception thrown while launching link - probably from parsing urlString: $urlString; Message: ${re.message}")
    }

    /**
     * Handles the linking of relative URIs into their appropriately resolved absolute URIs, and forwards to the appropriate client callback to be launched.
     *
     * @param context The context calling the link launching.
     * @param url The url for the URI receiving and forwarding launches.
     */
    fun launch(context: Context, url: Uri) {
        // Nothing is launched when the uri cannot be made absolute or no client callback is
        // registered. Each case only logs.
        urlUtils.absolutePathifyUri(url).also{ absoluteUri ->
            absoluteUri?.let {
                snowChat.snowChatCallback?.also {
                    snowChatCallback -> snowChatCallback.loadUri(absoluteUri, context)
                } ?: Log.e("LinkLauncher", "No callback to launch url!")
            } ?: Log.e("LinkLauncher", "Null path, nothing to launch")
        }
    }
}
