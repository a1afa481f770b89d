/*
 * Holds one media item that Gson fills from the keys in @SerializedName, and passes it between
 * Android components as a Parcelable. The item's content is either an HTML string (type HTML) or a
 * UrlModel whose fullUrl is resolved against the SDK environment, and isEmpty uses type to decide
 * which of the two to check. validateAsync builds on isEmpty and fullUrl: it probes the URL once
 * over the network and caches the answer in isValid, so later calls reuse that value.
 * writeToParcel and CREATOR must keep the same field order and null-flag layout.
 */
package com.zennetec.sdk.rest.models.general

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.annotations.SerializedName

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

data class MediaModel(
    @SerializedName("Id")
    private val id: String?,
    @SerializedName("Type")
    val type: Type?,
    @SerializedName("ContentType")
    val contentType: String?,
    @SerializedName("URL")
    val url: UrlModel?,
    @SerializedName("HTMLString")
    var html: String?
) : Parcelable {
    /**
     * Gson maps the lower-case JSON values to these constants, while parcelling writes the
     * constant name and reads it back with valueOf.
     */
    enum class Type {
        @SerializedName("image")
        IMAGE,

        @SerializedName("video")
        VIDEO,

        @SerializedName("file")
        FILE,

        @SerializedName("html")
        HTML
    }

    /**
     * Null until a validation outcome is known, then reused without a new request; it sits outside
     * the constructor, so it is not parcelled, not copied by copy() and not part of equals.
     */
    private var isValid: Boolean? = null

    /**
     * Maps a missing id to an empty string so callers never receive null.
     */
    fun getId(): String {
        return id ?: ""
    }

    val isEmpty: Boolean
        get() {
            // HTML items are empty when html is null or whitespace; any other type, including a
            // null type, checks the URL instead, and a missing url counts as empty.
            return if (type == Type.HTML) {
                html.isNullOrBlank()
            } else {
                url?.isEmpty ?: true
            }
        }

    // Requests the media URL once and caches whether it could be loaded
    @SuppressLint("CheckResult")
    fun validateAsync(callback: (media: Boolean) -> Unit) {
        // A cached result returns at once, so the callback runs synchronously on the caller's
        // thread rather than later on the main thread.
        isValid?.let {
            callback(it)
            return
        }

        // Empty items fail without any request and cache false.
        if (isEmpty) {
            isValid = false
            callback(false)
            return
        }

        // fullUrl yields an empty string when there is nothing to resolve, so blank is treated the
        // same as no URL.
        val fullUrl = url?.fullUrl?.takeIf { it.isNotBlank() }
        when {
            fullUrl != null -> {
                // Only an exception from building the request or from execute counts as failure;
                // any response, including an HTTP error status, counts as loaded.
                Completable.fromAction {
                    val request = Request.Builder()
                        .url(fullUrl)
                        .build()
                    // A new OkHttpClient is built per call, and the response is closed immediately
                    // because only reachability matters; the Firebase Performance wrapper records
                    // the call.
                    val call = OkHttpClient().newCall(request)
                    FirebasePerfOkHttpClient.execute(call).close()
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        // Only logs; the error consumer below still records and reports the
                        // failure.
                        Timber.d("$fullUrl model failed to load")
                    }
                    .subscribe({
                        // The result is cached before the callback runs, so a call made from
                        // inside the callback already sees it; the action runs on the IO scheduler
                        // and both outcomes arrive on the main thread.
                        isValid = true
                        callback(true)
                    }, {
                        isValid = false
                        callback(false)
                    })
            }
            else -> {
                // Without a URL there is nothing to load, so this counts as a failure too.
                isValid = false
                callback(false)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is id, a 1/0 flag then the type name, contentType, a 1/0 flag then UrlModel's own
     * fields, then html.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (type != null) {
            dest.writeInt(1)
            dest.writeString(type.name)
        } else dest.writeInt(0)
        dest.writeString(contentType)
        if (url != null) {
            dest.writeInt(1)
            // UrlModel's fields are written inline rather than as a Parcelable, so the reader must
            // call UrlModel.CREATOR directly at the same position.
            url.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        dest.writeString(html)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(source: Parcel): MediaModel {
                // Reads in writeToParcel's order; a 0 flag gives null, while any other value reads
                // the next item, and valueOf throws if the written name matches no constant.
                return MediaModel(
                    source.readString(),
                    if (source.readInt() != 0) Type.valueOf(source.readString()!!) else null,
                    source.readString(),
                    if (source.readInt() != 0) UrlModel.CREATOR.createFromParcel(source) else null,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
