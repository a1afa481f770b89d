/*
 * Resolves relative links against a base URL and extracts a URL from markdown link syntax.
 * absolutePathifyUrlString parses its input and delegates to absolutePathifyUri.
 */
package com.zennetec.snowchat.helpers

import android.net.Uri

import com.zennetec.snowchat.utilities.withRelativePath

import javax.inject.Provider

class UrlUtils(
    // Base URL used to resolve links which are given as relative 'paths' (e.g. /this_is_a_path) to absolute links.
    private val baseUrl: Provider<String>
) {
    fun absolutePathifyUri(uri: Uri): Uri? {
        // A URI without a host, such as /a/b, is treated as relative. One with a host is returned
        // unchanged.
        return if (uri.host == null) {
            val path = uri.encodedPath
            if (path != null) {
                // The base is read from the provider on each call.
                val baseUri = Uri.parse(baseUrl.get())
                baseUri.withRelativePath(path)
            } else {
                null
            }
        } else {
            uri
        }
    }

    fun absolutePathifyUrlString(url: String): String {
        val uri = Uri.parse(url)
        return absolutePathifyUri(uri).toString()
    }

    fun getUrlFromMarkdown(markdown: String): String? {
        val urlText = markdown.substringAfter("(").substringBeforeLast(")")
        return if (urlText.isValidUrl()) urlText else null
    }
}
