/*
 * Describes a link from the server and turns it into a loadable address. fullUrl does the work: it
 * percent-encodes redirectURL if java.net.URI rejects it. It then returns an embed URL for
 * recognized video links, returns the URL unchanged when it mentions the SDK environment name, or
 * prefixes the environment onto relative URLs, and blank input gives an empty string. uri and
 * isAssetsUri recompute fullUrl on every read.
 */
package com.zennetec.sdk.rest.models.general

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.utils.LoggerRegistry
import com.zennetec.sdk.utils.VideoUrlUtils

import java.net.URI
import java.net.URISyntaxException

import timber.log.Timber

data class UrlModel @JvmOverloads constructor(
    @SerializedName("RedirectURL")
    val redirectURL: String? = null,
    @SerializedName("IsRelative")
    val isRelative: Boolean = false,
    @SerializedName("AccessViaToken")
    val isAccessViaToken: Boolean = false,
    @SerializedName("IsExternalBrowser")
    val isExternalBrowser: Boolean = false
) : Parcelable {
    // Encodes the URL when it cannot be parsed as a URI
    private fun getProcessedUrl(urlString: String): String {
        var urlString = urlString
        // The URI is built only as a parse check; on a syntax error Uri.encode escapes everything
        // except the listed characters and %, so existing escapes and URL structure survive while,
        // for example, "a b" becomes "a%20b".
        try {
            val uri = URI(urlString)
        } catch (e: URISyntaxException) {
            urlString = Uri.encode(urlString, "-_.~!*'();:@&=+$,/?%[]")
            Timber.d("processed URL = %s", urlString)
        }
        return urlString
    }

    val fullUrl: String
        get() {
            redirectURL
                .takeIf { it != null && !it.isBlank() }
                ?.let { url ->
                    val processedURL = getProcessedUrl(url)
                    var realURL: String? = processedURL
                    try {
                        val uri = URI(processedURL)

                        // Video links are checked first, so they return in embed form before the
                        // environment or relative checks run.
                        if (VideoUrlUtils.isVimeoUrl(processedURL) || VideoUrlUtils.isYoutubeUrl(processedURL)) {
                            return VideoUrlUtils.toEmbedUrl(processedURL)
                        }

                        // A case-insensitive match on the environment name's string form returns
                        // the URL unchanged, even if it is relative.
                        if (processedURL.contains(ServiceNowSdk.getInstance().environmentName.toString(), ignoreCase = true)) {
                            return processedURL
                        }

                        // The URL is prefixed when the server flags it relative or it has no
                        // scheme; the slash test uses the raw url, so with environment "env" both
                        // "path/a" and "/path/a" become "env/path/a".
                        if (isRelative || !uri.isAbsolute) {
                            val envUrl = ServiceNowSdk.getInstance().environmentName.run {
                                if (!url.startsWith("/")) "${this}/"
                                else this.toString()
                            }
                            realURL = "$envUrl$processedURL"
                        }
                    } catch (e: Exception) {
                        // On any exception, the processed URL is still returned, because realURL
                        // was set to it beforehand.
                        LoggerRegistry.logThrowable(e, "Invalid form for redirectURL: $url")
                    }
                    if (realURL != null) return realURL
                }
            // Reached when redirectURL is null or blank.
            return ""
        }

    val uri: Uri get() = Uri.parse(fullUrl)
    val isAssetsUri: Boolean get() = fullUrl.startsWith(ASSETS_PROTOCOL)
    /**
     * Emptiness checks the raw redirectURL, not the resolved fullUrl.
     */
    val isEmpty: Boolean get() = redirectURL.isNullOrBlank()
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go as 1/0 ints in constructor order, and createFromParcel reads any nonzero value
     * as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(redirectURL)
        dest.writeInt(if (isRelative) 1 else 0)
        dest.writeInt(if (isAccessViaToken) 1 else 0)
        dest.writeInt(if (isExternalBrowser) 1 else 0)
    }

    companion object {
        private const val ASSETS_PROTOCOL = "file:///android_asset"

        @JvmField
        val CREATOR: Parcelable.Creator<UrlModel?> = object : Parcelable.Creator<UrlModel?> {
            override fun createFromParcel(source: Parcel): UrlModel {
                return UrlModel(
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<UrlModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
